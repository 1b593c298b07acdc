/*
 * Builds an OK-only dialog that shows the advice text of one LotofootMatch. The title and body are
 * styled with two fonts loaded from the app's assets each time a dialog is constructed.
 */
package com.melnelio.conseil_prono.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.models.LotofootMatch;

public class DialogTextLotofoot extends AlertDialog{

    private Activity activity;
    private View layout;


    public DialogTextLotofoot(Activity activity, LotofootMatch lotofootMatch) {
        super(activity);
        this.activity = activity;
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because setView provides the dialog container.
        View builderView = layoutInflater.inflate(R.layout.template_lotofoot_match,null);

        this.setView(builderView);

        TextView title = builderView.findViewById(R.id.titleMatch);
        // Only the font is changed here, so the title shows whatever text the layout defines.
        // createFromAsset throws if the named font file is absent from assets.
        title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Demi.otf"));

        TextView advice = builderView.findViewById(R.id.descMatch);
        // The advice is shown exactly as the model returns it, with no trimming or formatting.
        advice.setText(lotofootMatch.getAdvice());
        advice.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Regular.otf"));

        this.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogTextLotofoot.this.dismiss();
                    }
                }
        );

    }

    @Override
    public void show() {
        super.show();
    }
}

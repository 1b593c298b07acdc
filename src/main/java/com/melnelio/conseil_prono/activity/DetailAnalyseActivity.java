package com.melnelio.conseil_prono.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.Bet;

import io.realm.Realm;

import java.text.ParseException;

/**
 * Shows the stored analyse whose id comes in the int extra "idArticle": title (the match for a
 * bet), author, date, the bet's competition and odds, and the text.
 */
public class DetailAnalyseActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; the analyse and its bet are read through this
     * instance.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_analyse);
        // Realm must be initialised before getDefaultInstance below, even when this is the first
        // screen opened.
        Realm.init(this);

        TextView title = (TextView) findViewById(R.id.detailTitle);
        TextView author = (TextView) findViewById(R.id.detailAuthor);
        TextView date = (TextView) findViewById(R.id.detailDate);
        TextView competition = (TextView) findViewById(R.id.detailCompetition);
        TextView odds = (TextView) findViewById(R.id.detailOdds);
        TextView content = (TextView) findViewById(R.id.detailContent);

        // The activity must be started with extras; a missing "idArticle" key reads as 0.
        int idArticle = getIntent().getExtras().getInt("idArticle");
        realm = Realm.getDefaultInstance();
        Analyse analyse = realm.where(Analyse.class).equalTo("idArticle", idArticle).findFirst();
        // With no stored analyse for that id, every field keeps the layout's default text.
        if (analyse == null)
            return;

        Bet bet = analyse.getBet();
        if (analyse.getTitle() != null)
            title.setText(analyse.getTitle());
        else if (bet != null)
            title.setText(bet.getMatchName());
        // A stored analyse is expected to carry an author, since getAuthor() is not checked.
        author.setText(analyse.getAuthor().getUsername());
        try {
            // dateReference is the match end for a bet and the publish date otherwise.
            date.setText(Tools.getStringToDate("EEEE dd MMMM à HH'h'mm", analyse.getDateReference()));
        } catch (ParseException e) {
            // A missing or unreadable date leaves only the date field empty; the fields after it
            // are still filled.
            e.printStackTrace();
        }
        if (bet != null) {
            competition.setText(bet.getCompetition());
            // Without a draw odd, only the two sides are shown.
            if (bet.getOdd_n() != null)
                odds.setText("1 : " + bet.getOdd1() + "   N : " + bet.getOdd_n() + "   2 : " + bet.getOdd2());
            else
                odds.setText("1 : " + bet.getOdd1() + "   2 : " + bet.getOdd2());
        } else if (analyse.getOdd() != null) {
            odds.setText("Cote : " + analyse.getOdd());
        }
        // The feed gives a bet tip no text of its own: its bet's advice is shown instead.
        if (analyse.getContent() == null && bet != null)
            content.setText(bet.getAdvice());
        else
            content.setText(analyse.getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when onCreate ended before the instance was opened.
        if (realm != null)
            realm.close();
    }
}

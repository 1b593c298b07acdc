// Stand-in for com.crashlytics.android.answers.ContentViewEvent (Crashlytics Answers, an
// analytics service not served here): the screen that was viewed.
package com.crashlytics.android.answers;

public class ContentViewEvent {

    private String contentName;
    private String contentType;
    private String contentId;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    @Override
    public String toString() {
        return "contentName=" + contentName + ", contentType=" + contentType + ", contentId=" + contentId;
    }
}

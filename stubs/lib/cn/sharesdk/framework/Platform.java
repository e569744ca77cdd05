// Stand-in of a ShareSDK platform: instead of the platform's own service, share() opens Android's
// share sheet with the title, the text and the links as plain text.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Platform {

    private final Context mContext;
    private final String mName;

    Platform(Context context, String name) {
        mContext = context;
        mName = name;
    }

    public void share(ShareParams params) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {params.text, params.titleUrl, params.url, params.imageUrl}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, mName);
        if (!(mContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(chooser);
    }

    /** What to share. */
    public static class ShareParams {
        String title;
        String titleUrl;
        String text;
        String imageUrl;
        String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** The platform's kind of message: the share sheet takes plain text whatever it is. */
        public void setShareType(int shareType) {
        }
    }
}

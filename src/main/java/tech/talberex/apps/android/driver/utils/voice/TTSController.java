/*
 * A single process-wide speaker for order prompts. getInstance keeps one controller tied to the
 * application context. init creates the TextToSpeech engine, and onInit switches it to Chinese
 * when it started successfully. playText speaks only after startSpeaking has been called and while
 * the engine exists. destroy shuts the engine down and drops the instance, so the next getInstance
 * starts over.
 */
package tech.talberex.apps.android.driver.utils.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the order prompts through Android's TextToSpeech.
 */
public class TTSController implements TextToSpeech.OnInitListener {

    private static TTSController sInstance;

    private final Context mContext;
    private TextToSpeech mTts;
    private boolean mSpeaking;

    private TTSController(Context context) {
        // The application context keeps the singleton from holding on to the activity that created
        // it.
        mContext = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TTSController(context);
        }
        return sInstance;
    }

    public void init() {
        if (mTts == null) {
            // The engine starts asynchronously and reports back through onInit on this object.
            mTts = new TextToSpeech(mContext, this);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            mTts.setLanguage(Locale.CHINA);
        }
    }

    /**
     * From now on playText speaks; until then, and after destroy, it is silent.
     */
    public void startSpeaking() {
        mSpeaking = true;
    }

    public void playText(String text) {
        if (mSpeaking && mTts != null) {
            // QUEUE_FLUSH drops anything still queued or playing, so the newest prompt replaces an
            // older one.
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void destroy() {
        mSpeaking = false;
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            mTts = null;
        }
        // Cleared under the class lock that getInstance also holds.
        synchronized (TTSController.class) {
            sInstance = null;
        }
    }
}

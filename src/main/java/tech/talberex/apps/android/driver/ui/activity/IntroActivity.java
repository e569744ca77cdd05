/*
 * Shows three intro slides with AppIntro2, each an AppIntroFragment on the same layout with a
 * different image. Pressing Done calls YkxApp.enterApp, opens the login screen and finishes this
 * activity, so Back does not return to the intro. The slide-change and next callbacks do nothing.
 */
package tech.talberex.apps.android.driver.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.github.paolorotolo.appintro.AppIntro2;

import tech.talberex.apps.android.driver.Navigator;
import tech.talberex.apps.android.driver.R;
import tech.talberex.apps.android.driver.ui.app.YkxApp;
import tech.talberex.apps.android.driver.ui.fragment.AppIntroFragment;

/**
 * 应用介绍页
 */
public class IntroActivity extends AppIntro2 {
    /**
     * 初始化
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Slides appear in the order they are added.
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_app_intro, R.drawable.ic_intro_ono));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_app_intro, R.drawable.ic_intro_two));
        addSlide(AppIntroFragment.newInstance(R.layout.fragment_app_intro, R.drawable.ic_intro_three));
    }

    /**
     * Done键（Finish键）
     */
    @Override
    public void onDonePressed() {
        YkxApp.enterApp();
        Navigator.startLoginActivity(this);
        // Finishing after starting login removes the intro from the back stack.
        finish();
    }

    @Override
    public void onSlideChanged() {
    }

    @Override
    public void onNextPressed() {

    }
}

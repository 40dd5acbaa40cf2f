/*
 * Test screen that finds the guide_target view and shows a guide built by GuideGenerator from a
 * hollow drawable and a tip drawable with GuideView.Direction.TOP and four integers, aimed at that
 * view.
 */
package com.brarevio.guideline;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

public class GuidelineTestActivity extends AppCompatActivity {

    private View targetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guideline_test);

        targetView = findViewById(R.id.guide_target);

        GuideGenerator guideGenerator = GuideGenerator.with(this)
                .setHollow(R.drawable.u_biz_guide_home_page_hollow)
                .setTip(R.drawable.u_biz_guide_home_page_tip, GuideView.Direction.TOP, 15, 0, 0, 0)
                .setTarget(targetView);

        guideGenerator.show();

    }
}

/*
 * Shows a title-less, dimmed dialog-style screen where the user picks a web server to search music
 * with. onCreate reads the search text and a flag from the launching intent, sets the layout, then
 * adds a banner ad and wires the server button, in that order, since both steps look up views in
 * the layout. A click on the free server button starts the result list activity with the search
 * text and closes this screen. The banner built in setAd is destroyed in onDestroy.
 */
package com.brivelio.music.fresh.freshmusic.core_activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivelio.music.fresh.freshmusic.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ServerSelectActivity extends Activity implements View.OnClickListener {
    private ImageView imageView;
    private TextView name;
    private String imageUrl;

    private Button freeServerButton;
    private Button pondServerButton;
    private Button fusionServerButton;
    private Button zoaServerButton;

    /**
     * findText is the search text forwarded to the list screen; flag is read from the same intent.
     */
    private String findText;
    private String flag;

    // Ad
    private AdView adView;

    // Progress Dialog
    private ProgressDialog asyncDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView below, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // FLAG_DIM_BEHIND with dimAmount 0.7 darkens whatever is behind this window; 0 would be no
        // dimming and 1 fully black.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount=0.7f;
        getWindow().setAttributes(lp);

        // 인텐트로 넘겨받은 값들 등록
        findText = getIntent().getStringExtra("findText");
        flag = getIntent().getStringExtra("flag");
        // Must run before setAd and setLayout, because findViewById returns null until the layout
        // is set.
        setContentView(R.layout.activity_server_select);

        setAd();
        setLayout();
    }

    // 광고 등록
    public void setAd() {
        // The banner is created in code and appended to adMiddleLayout; loadAd only starts the
        // request, so the ad appears once it arrives.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.adMiddleLayout);
        linearlayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    // 레이아웃 설정
    public void setLayout() {
        freeServerButton = (Button) findViewById(R.id.free_web_server);

        freeServerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_web_server:
                // finish runs after the new activity starts, so this chooser leaves the back stack
                // and Back from the list skips it. It runs even if findTextIntent caught an
                // exception.
                findTextIntent(findText, "MyFreeMP3");
                finish();
                break;
        }
    }

    /**
     *
     * 웹서버들을 통한 뮤직검색 함수
     *
     * @param findText = 검색하고자 하는 텍스트 (String)
     * @param serverType = 검색하는 웹서버 종류 (String)
     *
     */
    private void findTextIntent(String findText, String serverType) {
        try {
            // Only the "MyFreeMP3" type starts an activity; any other serverType does nothing.
            // Exceptions from startActivity are printed and swallowed.
            if (serverType.equals("MyFreeMP3")) {
                Intent intent = new Intent(this, FourSharedListActivity.class);
                intent.putExtra("findText", findText);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImage(ImageView imageView, String uri) {
        // Glide ties the load to this activity's lifecycle, so it is dropped when the activity is
        // destroyed.
        Glide.with(this).load(uri).into(imageView);
    }

    @Override
    protected void onDestroy() {
        // Relies on setAd having assigned adView during onCreate; destroying it before super
        // releases the ad view's resources.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

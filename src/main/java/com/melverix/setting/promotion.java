/*
 * Screen where the user enters a promotion code. A click on the set button creates a setpromocode
 * object with the field's text and registers this activity for its result. Results come back
 * through onPromodeCodeResult and are passed to a handler, which shows one of four toasts. The
 * field is prefilled from the promocode preference, and the background follows the stored theme as
 * on the settings screen.
 */
package com.melverix.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;

public class promotion extends Activity implements View.OnClickListener,setpromocode.Listener{
    /**
     * Starts empty so the first onResume always applies the background, unless the stored theme is
     * itself empty.
     */
    String currentTheme = "";
    private EditText et_promotion;
    private Button bt_set;
    private ImageButton go_back_btn;
    private View all_bg;
    private SharedPreferences sPre;
    private Handler handler;
    private Context mContext;

    protected void onCreate(Bundle savedInstanceState) {
        // handle_message runs before initView, so handler exists before any click can start a
        // request that reports back.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion);
        mContext =this;
        sPre = getSharedPreferences("launcher.preference",Context.MODE_PRIVATE);
        handle_message();
        initView();
    }

    /**
     * Maps the known result strings "OK", "Failed", "Actived" and "Exception" to their toasts. Any
     * other string shows nothing, unlike SettingActivity, which treats every non-"OK" result as a
     * failure.
     */
    public void handle_message(){
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //Update UI
                if (msg.what == 1) {
                    String rs = (String) msg.obj;
                    if(rs.equals("OK")){

                        CommonUtils.showCustomToast(mContext,getResources().getString(R.string.promotion_ok));
                    }else if(rs.equals("Failed")){
                        CommonUtils.showCustomToast(mContext,getResources().getString(R.string.promotion_failed));
                    }else if(rs.equals("Actived")){
                        CommonUtils.showCustomToast(mContext,getResources().getString(R.string.promotion_twice));
                    }else if(rs.equals("Exception")){
                        CommonUtils.showCustomToast(mContext,getResources().getString(R.string.promotion_error));
                    }

                }

            }

        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        setViewSkin();
    }

    public void initView() {
        all_bg = findViewById(R.id.ll_promotion);
        bt_set = (Button)findViewById(R.id.bt_promotion_set);
        go_back_btn = (ImageButton)findViewById(R.id.imgBtn_back);
        et_promotion =(EditText)findViewById(R.id.et_promotion);
        bt_set.setOnClickListener(this);
        go_back_btn.setOnClickListener(this);
        // Shows the last stored code, or an empty field when the promocode key is absent.
        String scode =sPre.getString("promocode","");
        et_promotion.setText(scode);
    }
    public void setViewSkin(){
        if (!sPre.getString("current_theme", "default").equals(
                currentTheme)) {
            currentTheme = sPre.getString("current_theme", "default");
            CommonUtils.setViewBackgroundColorRes(this,
                    all_bg, "common_bg_color");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view reference, not by id.
        if(v == go_back_btn){
            finish();
        }else if(v == bt_set){
            // A new setpromocode is built for each click, so repeated clicks can start several
            // requests, and each one reports to this activity.
            setpromocode spc = new setpromocode(mContext,et_promotion.getText().toString());
            spc.registerListener(this);
            spc.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPromodeCodeResult(String s) {
        // Wraps the result as obj with what = 1, the only value handleMessage checks.
        Message msg = handler.obtainMessage(1,1,1,s);
        handler.sendMessage(msg);
    }
}

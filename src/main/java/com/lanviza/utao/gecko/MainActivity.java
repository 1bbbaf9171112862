package com.lanviza.utao.gecko;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * 首页
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}

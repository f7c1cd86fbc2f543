/*
 * Base activity with an empty click handler for subclasses to override.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.view.View;

/**
 * 页面基类
 */
public class UI extends Activity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}

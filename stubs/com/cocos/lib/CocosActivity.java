// Stand-in for the Cocos engine's CocosActivity: a plain Activity whose content is one root FrameLayout
// (mRootLayout) and that calls initView() from onCreate. Nothing of the engine (renderer, script VM) is here.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CocosActivity extends Activity {
    protected FrameLayout mRootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootLayout = new FrameLayout(this);
        setContentView(mRootLayout);
        initView();
    }

    protected void initView() {
    }
}

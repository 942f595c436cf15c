/*
 * A ProgressBar subclass that adds nothing to the platform widget and can be declared in layouts.
 */
package com.branevan.game.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class LoadingProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)

/*
 * FrameLayout for holding an ad view; its Context and AttributeSet constructor lets layouts
 * inflate it from XML.
 */
package com.calldorado.android.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout
{
    public AdContainerView(Context context, AttributeSet attrs)
    {   
        super(context, attrs);
    }   
}

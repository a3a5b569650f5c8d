/*
 * Builds a title bar as a RelativeLayout that holds a centred title and two image buttons at its
 * left and right edges, all created in code when the view is inflated from XML with attributes.
 * Title size, colour and text come from the "Topbar" styleable, whose ids are looked up by name
 * through MResource. The buttons use fixed drawables instead. Button clicks are forwarded to a
 * single topbarClickListener set through setOnTopbarClickListener, and the left button can be
 * hidden.
 */
package com.renravel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravel.nsjd.R;
import com.renravel.tools.MResource;

public class Topbar extends RelativeLayout {  
    
    private int leftTextColor;  
    private Drawable leftBackground;  
    private String leftText;  
    
    private int rightTextColor;  
    private Drawable rightBackground;  
    private String rightText;  
    
    private float titleTextSize;  
    private int titleTextColor;  
    private String title;  
    
    private ImageButton leftButton;  
    private ImageButton rightButton;  
    private TextView tvTitle;  
    
    private LayoutParams leftParams;  
    private LayoutParams rightParams;  
    private LayoutParams titleParams;  
    
    /**
     * Only one listener is kept, and each set call replaces it. Null is accepted and makes clicks
     * do nothing.
     */
    private topbarClickListener listener;  
    
    /**
     * Callers must implement both methods, even if they use only one side.
     */
    public interface topbarClickListener{  
        public void leftClick();  
        public void rightClick();  
    }  
    public void setOnTopbarClickListener(topbarClickListener listener){  
        this.listener = listener;  
    }
    
    @SuppressWarnings("deprecation")
	@SuppressLint({ "NewApi", "ResourceAsColor" })  
    public Topbar(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        // Attribute indices are found by name at run time, so each name passed here must match an
        // attribute declared under Topbar.
        TypedArray ta = context.obtainStyledAttributes(attrs, MResource.getIdsByName("styleable", "Topbar"));  
        // A missing colour defaults to 0, which is fully transparent.
        leftTextColor = ta.getColor(MResource.getIdByName("styleable", "Topbar_leftTextColor"), 0);  
        leftBackground = ta.getDrawable(MResource.getIdByName("styleable", "Topbar_leftBackground"));  
        leftText = ta.getString(MResource.getIdByName("styleable", "Topbar_leftText"));  
          
        rightTextColor = ta.getColor(MResource.getIdByName("styleable", "Topbar_rightTextColor"), 0);  
        rightBackground = ta.getDrawable(MResource.getIdByName("styleable", "Topbar_rightBackground"));  
        rightText = ta.getString(MResource.getIdByName("styleable", "Topbar_rightText"));  
          
        // getDimension returns pixels, which setTextSize below is told.
        titleTextSize = ta.getDimension(MResource.getIdByName("styleable", "Topbar_titleTextSize"), 0);  
        titleTextColor = ta.getColor(MResource.getIdByName("styleable", "Topbar_titleTextColor"), 0);  
        // The title attribute is named Topbar_titlex; getString returns null when the layout
        // leaves it unset.
        title = ta.getString(MResource.getIdByName("styleable", "Topbar_titlex"));  
          
        // Every read must come before recycle, because a recycled TypedArray can be handed out
        // again elsewhere.
        ta.recycle();  
          
        leftButton = new ImageButton(context);  
        rightButton = new ImageButton(context);  
        tvTitle = new TextView(context);  
          
        // A transparent background leaves only the fixed drawable visible. CENTER_INSIDE shrinks
        // the drawable to fit without cropping and never enlarges it.
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setImageResource(R.drawable.stb_top_bar_left_bg);
        leftButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setImageResource(R.drawable.stb_top_bar_right_bg);
        rightButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
        
        tvTitle.setTextColor(titleTextColor);  
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);  
        tvTitle.setText(title);  
        tvTitle.setGravity(Gravity.CENTER);  
          
        // The title fills the whole bar and centres its own text, so the text stays centred
        // whatever width the buttons take.
        titleParams = new LayoutParams(LayoutParams.MATCH_PARENT,  
                LayoutParams.MATCH_PARENT);  
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);  
        // The title is added before the buttons, so the buttons, as later children, are drawn over
        // the full-size title.
        addView(tvTitle,titleParams);  
          
        leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,  
                LayoutParams.WRAP_CONTENT);  
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);  
        addView(leftButton,leftParams);  
          
        rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,  
                LayoutParams.WRAP_CONTENT);  
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);  
        addView(rightButton,rightParams);  
          
        // Clicks go to the listener, if setOnTopbarClickListener has given one.
        leftButton.setOnClickListener(new OnClickListener() {  
              
            @Override  
            public void onClick(View v) {  
                if (listener != null)
                    listener.leftClick();  
            }  
        });  
          
        rightButton.setOnClickListener(new OnClickListener() {  
              
            @Override  
            public void onClick(View v) {  
                if (listener != null)
                    listener.rightClick();  
            }  
        });  
    }  
    
    /**
     * GONE removes the button from layout rather than just hiding it. The title is unaffected
     * because it already spans the parent.
     */
    public void setLeftIsVisible(boolean flag){  
    	if(flag)
        	leftButton.setVisibility(View.VISIBLE);  
    	else
    		leftButton.setVisibility(View.GONE);
    }  
      
}

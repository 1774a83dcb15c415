/*
 * Builds a reusable title bar by inflating view_title into this RelativeLayout and keeping
 * references to its parts. These include a left image and container, a centre title with an
 * optional smaller subtitle and spacer, right text or an image inside a right container, a bottom
 * line, a top padding strip and an embedded IndicatorView. Every constructor calls initViews
 * first, because every setter dereferences the fields it fills. Each setter changes the
 * visibility, text, colour or click handling of one part. Some setters attach listeners to the
 * left or right container, while others attach them to the left image alone, so the tappable area
 * depends on which setter was used.
 */
package com.selrelor.zigma.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selrelor.zigma.R;

public class TitleView extends RelativeLayout {
    /**
     * Static, so a single value is shared by all title bars; it is filled from the title_height
     * dimension by the first initViews.
     */
    private static float titleHeight = 0;
    private static float statusBarHeight = 0;

    private ImageView leftImage;
    private ImageView rightImage;

    private TextView smallCenterText;
    private TextView rightText;
    private TextView centerText;
	private View lineView;
	private View smallTitleSpace;
	private View leftContainer;
    private View rightContainer;
    private View topPaddingView;

    private View rootView;

    private IndicatorView indicatorView;

    /**
     * Must be an Activity whenever showBackButton is used, because BackClickListener casts it to
     * Activity before finishing.
     */
    Context context;

    public TitleView(Context context) {
        super(context);
        initViews(context);
    }

    public void setRightImage(@DrawableRes int rightImageRes,final OnClickListener listener) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(rightImageRes);
        rightContainer.setOnClickListener(listener);
    }

    public IndicatorView getIndicatorView() {
        if (indicatorView != null) return indicatorView;
        return null;
    }

    public View getRightView(){
        return rightText;
    }

    /**
     * Attaches the listener to the left image itself, unlike setLeftImage, which uses the left
     * container.
     */
    public void setClose(final OnClickListener listener) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(listener);
    }

    public void setLeftBtn(final OnClickListener listener){
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(listener);
    }


    /**
     * Hides or shows the whole left container, image included.
     */
    public void setLeftBtnVisibility(int visibility){
        leftContainer.setVisibility(visibility);
    }

    public void setLeftImgRes(@DrawableRes int resid) {
        leftImage.setImageResource(resid);
    }

	public void setLineColor(@ColorInt int color) {
		lineView.setBackgroundColor(color);
	}

    /**
     * Disabling also greys the text with a fixed translucent colour, while enabling sets the black
     * colour resource, overwriting any colour set earlier through setRightBtnColor or
     * setRightTextColored.
     */
    public void setMyRightBtnEnable(boolean isEnable) {
        rightContainer.setEnabled(isEnable);
        rightText.setEnabled(isEnable);
        if (isEnable){
            rightText.setTextColor(getResources().getColor(R.color.black));
        }else {
            rightText.setTextColor(0x2e333333);
        }
    }

    public void setRightBtnColor(@ColorInt int color) {
        rightText.setTextColor(color);
    }

    /**
     * Unlike setMyRightBtnEnable, this leaves the text colour unchanged.
     */
    public void setRightBtnEnable(boolean isEnable) {
        rightContainer.setEnabled(isEnable);
        rightText.setEnabled(isEnable);
    }

    public void setRightBtnVisibility(int visibility) {
        rightContainer.setVisibility(visibility);
    }

    /**
     * Shows both the subtitle and its spacer so they always appear together;
     * setSmallTitleVisibility toggles the same pair.
     */
    public void setSmallTitle(CharSequence title) {
        smallCenterText.setVisibility(View.VISIBLE);
        smallTitleSpace.setVisibility(View.VISIBLE);
        smallCenterText.setText(title);
    }

    public void setSmallTitle(@StringRes int resId) {
        setSmallTitle(getResources().getString(resId));
    }

    public void setSmallTitleColor(@ColorRes int colorid){
        smallCenterText.setTextColor(getResources().getColor(colorid));
    }

	public void setSmallTitleVisibility(int visibility) {
		smallCenterText.setVisibility(visibility);
		smallTitleSpace.setVisibility(visibility);
	}

    public void setTitle(CharSequence charSequence){
        centerText.setText(charSequence);
    }
	public void setTitle(@StringRes int resid) {
		centerText.setText(resid);
	}

    /**
     * Takes a colour resource id and resolves it here, whereas setRightBtnColor and setLineColor
     * take an already resolved colour int.
     */
    public void setTitleColor(@ColorRes int colorid){
        centerText.setTextColor(getResources().getColor(colorid));
    }
	public void setTitleVisibility(int visibility) {
		centerText.setVisibility(visibility);
	}

    private void initViews(Context context) {
        this.context = context;
        // Inflating with no parent drops the XML root's layout attributes, so addView applies this
        // layout's default parameters instead.
        rootView = View.inflate(context, R.layout.view_title, null);
        addView(rootView);
        topPaddingView = rootView.findViewById(R.id.title_view_top_padding);
		leftContainer = rootView.findViewById(R.id.title_left_ll);
        indicatorView = rootView.findViewById(R.id.indicator_view);
        rightContainer = rootView.findViewById(R.id.title_right_ll);
        leftImage = rootView.findViewById(R.id.title_left_img);
        rightText = rootView.findViewById(R.id.title_right_txt);
        rightImage = rootView.findViewById(R.id.title_right_img);
        centerText = rootView.findViewById(R.id.title_center_txt);
        smallCenterText = rootView.findViewById(R.id.title_center_small_txt);
		smallTitleSpace = rootView.findViewById(R.id.title_center_small_space);
		lineView = rootView.findViewById(R.id.title_line);
        // Zero means the shared height has not been loaded yet, so the dimension is read only
        // until a non-zero value is stored.
        if (titleHeight == 0){
            titleHeight = getResources().getDimension(R.dimen.title_height);
        }

    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    public void showBackButton() {
        leftImage.setVisibility(View.VISIBLE);
        // A new listener is created on each call, and tapping the image finishes the hosting
        // activity.
        leftImage.setOnClickListener(new BackClickListener(this));

    }
	/**
	 * Clicks go to the left container, so its whole area is the touch target, not just the image.
	 */
	public void setLeftImage(@DrawableRes int leftImageRes,final OnClickListener listener) {
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setImageResource(leftImageRes);
		leftContainer.setOnClickListener(listener);
	}
	public void setRightText(CharSequence txt,final OnClickListener listener) {
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(txt);
        rightContainer.setOnClickListener(listener);
	}
    public void setRightTextColored(CharSequence txt, final OnClickListener listener, @ColorInt int color) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(txt);
        rightText.setTextColor(color);
        rightContainer.setOnClickListener(listener);
    }

	/**
	 * Hiding the line uses INVISIBLE rather than GONE, so it keeps its space and the bar height
	 * does not change.
	 */
	public void setBackgroundRes(@ColorRes int resId, boolean showLine) {
		rootView.setBackgroundResource(resId);
		lineView.setVisibility(showLine ? VISIBLE : INVISIBLE);
	}

    public void setTopPadding(int padding, int bgColorRes){
        // Before KitKat the call does nothing; from KitKat on, the padding strip gets the given
        // height in pixels and the background resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            ViewGroup.LayoutParams layoutParams = topPaddingView.getLayoutParams();
            layoutParams.height = padding;
            topPaddingView.setLayoutParams(layoutParams);
            topPaddingView.setBackgroundResource(bgColorRes);
        }
    }

}

/*
 * Shows a full-screen image viewer as a DialogFragment. onCreate reads the image list and start
 * index from the arguments, onStart makes the window black and immersive, and onViewCreated wires
 * a ViewPager2, a close button and a swipe-down gesture. On each page change, PageChangeListener
 * calls updateIndicator to redraw the position label and the dot row. SwipeDownListener and the
 * close button both close through the overridden dismiss, so the slide-down exit animation is set
 * first. gestureDetector and touchStartY are shared with these helper listeners through their
 * owner reference.
 */
package app.sleep.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.PostImage;

import app.shop.view.ImagePagerAdapter;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public class ImagePreviewDialog extends DialogFragment {

    /**
     * Holds the images to page through; the pager and indicator are set up only when this list is
     * non-empty.
     */
    public List<PostImage> images;
    /**
     * Zero-based page shown first; it stays 0 when the argument is absent.
     */
    public int startPosition = DEFAULT_POSITION;
    private static final int DEFAULT_POSITION = 0;

    public ViewPager2 viewPager;
    public LinearLayout indicatorLayout;
    public TextView positionText;
    public GestureDetector gestureDetector;
    /**
     * Raw screen Y that SwipeDownListener records on each down event and later subtracts to
     * measure the swipe distance.
     */
    public float touchStartY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the FullScreenDialog theme alone sets the
        // look.
        setStyle(0, R.style.FullScreenDialog);

        // Without arguments, images stays null and onViewCreated shows no pages.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The list must have been stored as a Serializable under the "images" key; the cast is
            // unchecked.
            images = (List<PostImage>) arguments.getSerializable("images");
            startPosition = getArguments().getInt("start_position", DEFAULT_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_image_preview, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each onStart call: the window fills the screen with black system bars.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.black);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Layout-no-limits lets the content extend under the system bars, which are
                // coloured black to match the background.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setStatusBarColor(Color.BLACK);
                window.setNavigationBarColor(Color.BLACK);

                View decorView = window.getDecorView();
                // Sticky immersive full screen hides the status bar; an edge swipe shows it
                // briefly, after which it hides again.
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.view_pager);
        indicatorLayout = view.findViewById(R.id.indicator_layout);
        positionText = view.findViewById(R.id.position_text);
        ImageView closeButton = view.findViewById(R.id.close_button);

        closeButton.setOnClickListener(new CloseButtonListener(this));

        if (images != null && !images.isEmpty()) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(images, true);
            viewPager.setAdapter(adapter);
            // Jumps straight to the start page without a scroll animation.
            viewPager.setCurrentItem(startPosition, false);

            // 注册翻页回调
            viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

            // Draws the label and dots for the start page right away.
            updateIndicator(startPosition);
        }

        // Created before the touch listener is attached, because that listener dispatches every
        // event to this detector.
        gestureDetector = new GestureDetector(getContext(), new SwipeDownListener(this));
        viewPager.setOnTouchListener(new DialogTouchListener(this));
    }

    /**
     * Rebuilds the whole indicator on each call. The label shows the 1-based position over the
     * count, so position 2 of 5 images gives "3/5". With more than one image, it recreates one dot
     * per image and marks the current one; with a single image, the dot row is hidden. The method
     * reads images.size(), so it is only called after a non-empty list is set up.
     */
    public final void updateIndicator(int position) {
        if (positionText != null) {
            positionText.setText(String.format("%d/%d", position + 1, images.size()));
        }

        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();

            if (images.size() > 1) {
                indicatorLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < images.size(); i++) {
                    View indicator = new View(getContext());
                    // getDimension returns pixels as a float, which is truncated to int here.
                    int size = (int) getResources().getDimension(R.dimen.indicator_dot_size);
                    int margin = (int) getResources().getDimension(R.dimen.indicator_dot_margin);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(margin, 0, margin, 0);
                    indicator.setLayoutParams(params);

                    indicator.setBackgroundResource(i == position ?
                            R.drawable.indicator_dot_selected : R.drawable.indicator_dot_normal);

                    indicatorLayout.addView(indicator);
                }
            } else {
                indicatorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dismiss() {
        // The window animation must be set before super.dismiss() so the exit uses the slide-down style.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 设置向下滑出动画
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_SlideDown);
        }
        // Runs after the exit animation is chosen, so the animation applies to this close.
        super.dismiss();
    }
}

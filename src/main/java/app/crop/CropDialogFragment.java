/*
 * Full-screen crop dialog that shows cropBitmap in a crop view and offers a horizontal list of
 * fixed aspect ratios. Its buttons are wired to small listener classes that act on the crop view,
 * start an export task or dismiss the dialog. It may also load a banner ad. setInteractionLocked
 * blocks touches on the host window and shows a loading overlay, and passing false undoes both.
 */
package app.crop;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.isseiaoki.simplecropview.CropImageView;

import config.AdConfig;

import ads.loader.AdManager;

import app.editor.panels.RatioAdapter;

import app.cropview.CropMode;

import java.util.Arrays;
import java.util.List;

import belnonor.galdatia.R;
import belnonor.galdatia.PhotoEditor.ModelClass.Model_Ratio;

public class CropDialogFragment extends DialogFragment {
    public FrameLayout adContainer;
    public DialogAdapter dialogAdapter;

    public Bitmap cropBitmap;
    public CropImageView cropView;
    public RelativeLayout loadingOverlay;

    // blocks touches on the activity window while the overlay is shown
    public final void setInteractionLocked(boolean locked) {
        // Locking sets FLAG_NOT_TOUCHABLE and shows the overlay. Unlocking clears the same flag,
        // whose value is 16, and hides the overlay. Both paths need getActivity() and
        // loadingOverlay to be non-null, so the method is usable only while attached and after
        // onCreateView.
        if (locked) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingOverlay.setVisibility(View.VISIBLE);
            return;
        }
        getActivity().getWindow().clearFlags(16);
        this.loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.CropDialogAnimation;
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Retaining the instance keeps fields such as cropBitmap across configuration changes
        // instead of recreating the fragment.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before content
        // is added, so this precedes inflation.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = paramLayoutInflater.inflate(R.layout.dialogfragment_dialog, paramViewGroup, false);

        // The ratio list has 21 entries, each holding two numbers, a drawable id and a label.
        // Selection starts on entry 0, labelled "Free", which matches the CropMode.FREE set on the
        // crop view below. Labels such as "Post" and "Cover" repeat, so only position tells
        // entries apart.
        RatioAdapter adapter = new RatioAdapter();
        adapter.selectedPosition = 0;
        Model_Ratio[] ratios = new Model_Ratio[21];
        ratios[0] = new Model_Ratio(10, 10, 2131165864, "Free");
        ratios[1] = new Model_Ratio(5, 4, 2131165864, "5:4");
        ratios[2] = new Model_Ratio(1, 1, 2131165869, "1:1");
        ratios[3] = new Model_Ratio(4, 3, 2131165864, "4:3");
        ratios[4] = new Model_Ratio(4, 5, 2131165869, "4:5");
        ratios[5] = new Model_Ratio(1, 2, 2131165864, "1:2");
        ratios[6] = new Model_Ratio(9, 16, 2131165869, "Story");
        ratios[7] = new Model_Ratio(16, 7, 2131165875, "Movie");
        ratios[8] = new Model_Ratio(2, 3, 2131165864, "2:3");
        ratios[9] = new Model_Ratio(4, 3, 2131165868, "Post");
        ratios[10] = new Model_Ratio(16, 6, 2131165868, "Cover");
        ratios[11] = new Model_Ratio(16, 9, 2131165864, "16:9");
        ratios[12] = new Model_Ratio(3, 2, 2131165864, "3:2");
        ratios[13] = new Model_Ratio(2, 3, 2131165886, "Post");
        ratios[14] = new Model_Ratio(16, 9, 2131165866, "Cover");
        ratios[15] = new Model_Ratio(9, 16, 2131165864, "9:16");
        ratios[16] = new Model_Ratio(3, 4, 2131165864, "3:4");
        ratios[17] = new Model_Ratio(16, 8, 2131165865, "Post");
        ratios[18] = new Model_Ratio(16, 5, 2131165865, "Header");
        ratios[19] = new Model_Ratio(10, 16, 2131165864, "A4");
        ratios[20] = new Model_Ratio(10, 16, 2131165864, "A5");
        List list = Arrays.asList(ratios);
        adapter.items = list;
        Model_Ratio firstRatio = (Model_Ratio) list.get(0);
        adapter.editor = this;

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_ratio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // The same view is looked up again in onViewCreated, which loads the bitmap; the FREE mode
        // set here stays on that view.
        cropView = view.findViewById(R.id.cropImageView);
        cropView.setCropMode(CropMode.FREE);
        adContainer = view.findViewById(R.id.adContainer);


        ((TextView) view.findViewById(R.id.ratio_text)).setSelected(true);

        // Each button gets its own listener holding this fragment; the crop listeners read
        // cropView when clicked, not now.
        view.findViewById(R.id.mode_four_button).setOnClickListener(new ModeFourClickListener(this));

        view.findViewById(R.id.mode_one_button).setOnClickListener(new ModeOneClickListener(this));

        view.findViewById(R.id.apply_one_button).setOnClickListener(new ApplyOneClickListener(this));

        view.findViewById(R.id.apply_two_button).setOnClickListener(new ApplyTwoClickListener(this));

        view.findViewById(R.id.complete_task_button).setOnClickListener(new ExecuteTaskClickListener(this));

        loadingOverlay = view.findViewById(R.id.loadingOverlay);
        loadingOverlay.setVisibility(View.GONE);


        view.findViewById(R.id.dismiss_button).setOnClickListener(new DismissClickListener(this));

        // Banner views are found through the root view, not adContainer. A banner is requested
        // only when the network is available and the fallback unit id is non-empty; failing either
        // check hides adContainer. The callback uses kind 0, so a failed load hides adContainer as
        // well.
        View adRootView = view.findViewById(R.id.crop_root).getRootView();
        if (AdConfig.isNetworkAvailable(requireActivity())) {
            if (!AdConfig.adUnitIdFallback.isEmpty()) {
                AdManager.getInstance();
                FragmentActivity activity = requireActivity();
                String adUnitFallback = AdConfig.adUnitIdFallback;
                AdCallbackAdapter callback = new AdCallbackAdapter(this, 0);
                app.ads.AdManager bannerLoader = app.ads.AdManager.getInstance();
                bannerLoader.loadBanner(
                        activity,
                        adUnitFallback,
                        (FrameLayout) adRootView.findViewById(R.id.ad_view_container),
                        (ShimmerFrameLayout) adRootView.findViewById(R.id.shimmer_view_container),
                        callback
                );
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is resized
        // and blackened only when one exists.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // cropBitmap is read only here, so it must be assigned before the view is created for it
        // to be displayed.
        cropView = (CropImageView) paramView.findViewById(R.id.cropImageView);
        cropView.setImageBitmap(cropBitmap);
    }
}

/*
 * Shows a full-height bottom sheet that lists device images, videos or both in a four-column grid
 * and hands the picked files to a callback when it closes. newInstance writes the search type,
 * callback and multi-select flag into static fields, so they must be set before onCreateView runs,
 * and each call overrides them for every instance. onCreateView queries the files, then builds the
 * adapter over that list. Adapter callbacks add or remove files in the selection list, close the
 * sheet as confirmed, or re-request media permissions and reload the list. onDestroyView delivers
 * the selection only when the user confirmed.
 */
package tw.gov.evneZo.android.ui.album;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.ui.album.components.AccessAlbumAdapter;
import tw.gov.evneZo.android.ui.album.object.AlbumSearchType;
import tw.gov.evneZo.android.ui.album.object.FileObject;
import tw.gov.evneZo.android.ui.album.util.AlbumUtil;

public class AccessAlbum extends BottomSheetDialogFragment {
    public static AlbumSearchType m_searchType;
    public static AlbumCallback m_callback;
    public static boolean b_multiple;

    /**
     * loadAccessFile replaces this reference instead of filling it, and the adapter keeps the list
     * it was constructed with. After a reload, the new list therefore has to be handed over with
     * toggleFileArray.
     */
    private ArrayList<FileObject> al_file = new ArrayList<>();
    /**
     * Filled in click order by doToggleFile and cleared before a permission reload.
     */
    private ArrayList<FileObject> al_selectedFile = new ArrayList<>();
    private AccessAlbumAdapter m_adapter;

    private ImageView m_ivCancel;
    private ImageView m_ivConfirm;
    private TextView m_tvHint;

    private RecyclerView m_rvFile;

    /**
     * Set only by the confirm button or the adapter's doFinish. Cancel, or any other dismissal,
     * leaves it false, so no selection is delivered.
     */
    private boolean b_confirm = false;

    public interface AlbumCallback {
        void selected(ArrayList<FileObject> al_file);
    }

    /**
     * Nothing goes into the fragment's arguments; the values live only in the static fields above.
     */
    public static AccessAlbum newInstance(AlbumSearchType enumSearchType, AlbumCallback callback, boolean b_isMultipleSelect) {
        AccessAlbum accessAlbum = new AccessAlbum();
        m_searchType = enumSearchType;
        m_callback = callback;
        b_multiple = b_isMultipleSelect;

        return accessAlbum;
    }

    // 要求 App 有取得「檔案權限」
    private ActivityResultLauncher<String[]> filePermissionLaunch =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> {
                        // Runs whatever permissions were granted or denied: the files are queried
                        // again and the new list is pushed into the adapter.
                        loadAccessFile();
                        m_adapter.toggleFileArray(al_file);
                    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_access_album, container, false);
        // Must run before initLayout, because the adapter is built over the al_file this produces.
        loadAccessFile(); // 讀取權限檔案
        initLayout(view); // 初始化 layout

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 設定高度
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // Full height combined with STATE_EXPANDED below makes the sheet open covering the
                // screen.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setDraggable(true);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The callback receives the selection list itself, which was emptied by any earlier
        // doUpdate.
        if (m_callback != null && b_confirm) {
            m_callback.selected(al_selectedFile);
        }
        // The callback holds its caller's fragment and activity, so the static field lets go of it
        // once the album has closed.
        m_callback = null;

        super.onDestroyView();
    }

    private void initLayout(View view) {
        // 取消鍵
        m_ivCancel = view.findViewById(R.id.ivCancel);
        // Closing without setting b_confirm means onDestroyView delivers nothing.
        m_ivCancel.setOnClickListener(listener -> dismiss());

        // 確定鍵
        m_ivConfirm = view.findViewById(R.id.ivConfirm);
        m_ivConfirm.setOnClickListener(listener -> {
            b_confirm = true;
            dismiss();
        });

        m_tvHint = view.findViewById(R.id.tvHint);
        // In single-select mode, tapping a file confirms right away through doFinish, so the
        // confirm button and its hint are not needed.
        if (!b_multiple) {
            m_ivConfirm.setVisibility(View.GONE);
            m_tvHint.setVisibility(View.GONE);
        }

        // 影音檔案
        m_adapter = new AccessAlbumAdapter(getContext(), al_file, b_multiple, initCallback());
        m_rvFile = view.findViewById(R.id.rvFile);
        m_rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        m_rvFile.setAdapter(m_adapter);
    }

    private AccessAlbumAdapter.SelectCallback initCallback() {
        return new AccessAlbumAdapter.SelectCallback() {
            @Override
            public void doFinish() {
                b_confirm = true;
                dismiss();
            }

            @Override
            public void doToggleFile(FileObject fileObject, boolean isSelected) {
                // isSelected is the file's state before the click. A file that was unselected is
                // added, and one that was selected is removed. The contains checks prevent
                // duplicates, and they depend on FileObject's equality.
                if (!isSelected) {
                    if (!al_selectedFile.contains(fileObject)) {
                        al_selectedFile.add(fileObject);
                    }
                } else {
                    if (al_selectedFile.contains(fileObject)) {
                        al_selectedFile.remove(fileObject);
                    }
                }
            }

            @Override
            public void doUpdate() {
                // Earlier selections point to objects from the list that the reload replaces, so
                // they are dropped.
                al_selectedFile.clear();
                requestPermisstion();
            }
        };
    }

    private void requestPermisstion() {
        // API 34 and up also asks for the partial-access permission. API 33 asks only for the
        // granular image and video permissions. Anything below 33 asks for the legacy storage
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            filePermissionLaunch.launch(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            });
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) { // Android 13
            filePermissionLaunch.launch(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            });
        } else {
            filePermissionLaunch.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 列出影像或影音檔
     */
    private void loadAccessFile() {
        // m_searchType must be set by newInstance beforehand; a null value makes this switch throw
        // a NullPointerException.
        switch (m_searchType) {
            case Image:
                al_file = AlbumUtil.qryAccessImage(getContext());
                break;

            case Video:
                al_file = AlbumUtil.qryAccessVideo(getContext());
                break;

            case ImageAndVideo:
                al_file = AlbumUtil.qryAccessImageAndVideo(getContext());
                break;
        }
    }
}

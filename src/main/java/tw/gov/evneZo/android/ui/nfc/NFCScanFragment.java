/*
 * Binds an NFC card to the logged-in user. While resumed, foreground dispatch is enabled so tag
 * intents reach handleIntent, which turns the tag id into a decimal string, displays it and
 * reveals the card panel. The user types the exterior code and confirms, which posts both codes
 * with the returnId to usercard.jsp. onDataRecovery shows a centred toast for success or for the
 * reported error, and clears both codes on failure. Dispatch is turned on in onResume and
 * restartScan, and off in onPause and, if the activity is still resumed, in onDestroyView.
 */
package tw.gov.evneZo.android.ui.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.NFCApi;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.NFCErrorType;
import tw.gov.evneZo.android.datatype.resp.NFCInfo;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class NFCScanFragment extends BaseFragment {

    /**
     * Null on devices without NFC; every use is guarded by a null check.
     */
    private android.nfc.NfcAdapter nfcAdapter;
    private TextView m_tvScanning;
    private TextView m_tvIntro2;
    private LinearLayout m_llCardInfo;
    private TextView m_tvInterCode;
    private EditText m_etExteriorCode;
    private ImageView m_ivConfirm;
    private ImageView m_ivCancel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On restore from saved state no view is built, so the views stay unassigned and
        // initLayout, which also fetches the adapter, is never called.
        if (savedInstanceState != null) return null;

        View fragmentView = inflater.inflate(R.layout.fragment_nfc_scan, container, false);

        setToolbarFuncInfo(0, this.getString(R.string.setting_func_16));

        initLayout(fragmentView);

        return fragmentView;
    }

    /**
     * Only delegates to the base class; scanning is tied to onResume instead.
     */
    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android only allows foreground dispatch while the activity is resumed, so it is enabled
        // here on every resume.
        nfcScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispatch must be disabled before the activity leaves the resumed state, so it is paired
        // with the enable in onResume.
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Disabled again here in case the view is torn down while dispatch is still on; only a
        // resumed activity may disable it, and once paused onPause has already done so.
        if (nfcAdapter != null && getActivity().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            nfcAdapter.disableForegroundDispatch(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivConfirm:
                confirmAction();
                break;
            case R.id.ivCancel:
                cancelAction();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData responseData) {
        if (!super.onDataRecovery(responseData)) return false;

        try {
            if (responseData.getUrl().compareToIgnoreCase("app/json/usercard.jsp") == 0) {
                JSONObject result = responseData.getRespBody();
                if (result != null) {
                    NFCInfo info = new NFCInfo(result);
                    String text;
                    // A true ConfirmStatus means success. Otherwise the Error value picks the
                    // message, and unmatched types fall to the default message.
                    boolean st = info.getBoolean("ConfirmStatus");
                    NFCErrorType error_type = NFCErrorType.getType(info.getValue("Error"));
                    if (st) {
                        text = this.getString(R.string.nfc_bind_success);
                    } else {
                        switch (error_type) {
                            case UNAUTHENTICATION:
                                text = this.getString(R.string.nfc_errmsg_unauthentication);
                                break;
                            case BINDED:
                                text = this.getString(R.string.nfc_errmsg_binded);
                                break;
                            case USED:
                                text = this.getString(R.string.nfc_errmsg_used);
                                break;
                            default:
                                text = this.getString(R.string.nfc_errmsg_default);
                                break;
                        }
                        // Both codes are cleared only on failure; after a success they stay on
                        // screen.
                        m_tvInterCode.setText("");
                        m_etExteriorCode.setText("");
                    }
                    // The toast is centred on screen rather than shown in its default position.
                    Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void handleIntent(Intent p_intent) {
        // Only ACTION_TAG_DISCOVERED intents are acted on here; other intents leave the screen
        // unchanged.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(p_intent.getAction())) {
            Tag nTag = p_intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // For example, id bytes {0x01, 0x02} give 1 + 2×256 = 513, shown as "513".
            String nfc_intercode = String.valueOf(getDec(nTag.getId()));
            m_tvInterCode.setText(nfc_intercode);

            // Swaps the scanning hint and intro text for the card panel so the user can type the
            // exterior code.
            m_tvScanning.setVisibility(View.GONE);
            m_tvIntro2.setVisibility(View.GONE);
            m_llCardInfo.setVisibility(View.VISIBLE);
        }
    }

    private void initLayout(View p_view) {
        // Fetched once per view; a null result disables all scanning calls.
        nfcAdapter = android.nfc.NfcAdapter.getDefaultAdapter(getContext());

        m_tvScanning = p_view.findViewById(R.id.tvScanning);
        m_tvIntro2 = p_view.findViewById(R.id.tvIntro2);
        m_llCardInfo = p_view.findViewById(R.id.llCardInfo);
        m_llCardInfo.setVisibility(View.GONE);
        m_tvInterCode = p_view.findViewById(R.id.tvIntercode);
        m_etExteriorCode = p_view.findViewById(R.id.tvExteriorcode);
        m_ivConfirm = p_view.findViewById(R.id.ivConfirm);
        m_ivConfirm.setOnClickListener(this);
        m_ivCancel = p_view.findViewById(R.id.ivCancel);
        m_ivCancel.setOnClickListener(this);
    }

    private void nfcScan() {
        if (nfcAdapter != null) {
            // 讓目前的 Activity 在前景時可以取得 NFC 的資訊
            Intent nfcIntent = new Intent(getContext(), getContext().getClass());

            // NFC 需由系統填入 Tag 資訊, 因此使用 mutable flag
            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, nfcIntent.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING), PendingIntent.FLAG_MUTABLE);
            // A single filter carries all three NFC actions.
            IntentFilter filters[] = new IntentFilter[1];

            IntentFilter filter = new IntentFilter();
            filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
            filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
            filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
            filters[0] = filter;

            // 支援的感應技術
            final String[][] techListsArray = new String[][]{new String[]{NfcA.class.getName(), NfcB.class.getName(), NfcF.class.getName(), NfcV.class.getName(),
                    IsoDep.class.getName(), MifareClassic.class.getName(),
                    MifareUltralight.class.getName(), Ndef.class.getName()}};

            // Passes the host activity, the mutable pending intent, the one filter and one tech
            // list of eight technologies.
            nfcAdapter.enableForegroundDispatch(getActivity(), pendingIntent, filters, techListsArray);
        }
    }

    // Tag id bytes read as a little-endian unsigned number
    private long getDec(byte[] bytes) {
        long result = 0;
        long factor = 1;
        for (int i = 0; i < bytes.length; ++i) {
            // Masking turns a signed byte into 0..255; for example (byte)0xF0 is -16, which
            // becomes 240.
            long value = bytes[i] & 0xffl;
            result += value * factor;
            // The factor grows as 1, 256, 65536 and so on. After eight bytes it wraps to 0 (256^8
            // = 2^64), so any further bytes add nothing, and a high eighth byte yields a negative
            // result.
            factor *= 256l;
        }
        return result;
    }

    private void confirmAction() {
        String id = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String nfc_intercode = m_tvInterCode.getText().toString();
        String nfc_exteriorcode = m_etExteriorCode.getText().toString();

        // A request is sent only when both codes are non-blank; otherwise the tap does nothing.
        if (!StringUtil.isBlank(nfc_intercode) && !StringUtil.isBlank(nfc_exteriorcode)) {
            RequestData url = UrlUtil.newRequestObj(getString(R.string.events_server_url), "app/json/usercard.jsp",
                    NFCApi.params(id, nfc_intercode, nfc_exteriorcode), true);
            postData(url);
        }
    }

    private void cancelAction() {
        // Cancelling resets the screen to scanning and re-enables dispatch, without sending
        // anything.
        restartScan();
    }

    private void restartScan() {
        m_llCardInfo.setVisibility(View.GONE);
        m_tvScanning.setVisibility(View.VISIBLE);
        // Re-enables foreground dispatch so the next tag can be read.
        nfcScan();
    }
}

/*
 * Shows the push message types as a list with a receive switch and a push switch for each, and
 * posts the user's choices to the server. onActive calls initValue, which rebuilds m_pushTypeList
 * from two lists held by AllJsonDataManager and refreshes the adapter. Switch taps write straight
 * into the PushTypeItem objects in that shared list, and the update button calls doUpdate, which
 * sends the ids of switched-off types. The server's reply comes back through onDataRecovery, which
 * shows its message and reloads AllJsonDataManager. The adapter puts a header at position 0, so
 * row p shows list element p-1.
 */
package tw.gov.evneZo.android.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.PushMsgUpdateAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.PushMsgInfo;
import tw.gov.evneZo.android.datatype.resp.PushTypeList;
import tw.gov.evneZo.android.datatype.resp.ReceivePushTypeList;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class PushMsgFragment extends BaseFragment {

      private Button m_bUpdate;
      private RecyclerView m_rvSettings;
      private PushMsgAdapter pushMsgAdapter;
      /**
       * Row model shared by the fragment and the adapter: initValue clears and refills it, the
       * switch listeners change its items, and doUpdate reads it.
       */
      private ArrayList<PushTypeItem> m_pushTypeList = new ArrayList<>();

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // With saved state present no view is built, so initLayout and the toolbar setup are
            // skipped.
            if (savedInstanceState != null) {
                  return null;
            }
            View root = inflater.inflate(R.layout.fragment_pushmsg_setting, container, false);
            setToolbarFuncInfo(8, null);
            initLayout(root);
            return root;
      }

      @Override
      public void onActive() {
            super.onActive();
            // Runs on every activation, so the list is rebuilt from the current AllJsonDataManager
            // data and any switch changes not yet sent are dropped.
            initValue();
      }

      @Override
      public void onClick(View v) {

            if(v.getId() == R.id.bUpdate) {
                  doUpdate();
                  return;
            }

            super.onClick(v);
      }

      @Override
      protected boolean onDataRecovery(ResponseData rspData) {
            // The base class must accept the response first; a false from it stops handling here.
            if (!super.onDataRecovery(rspData))
                  return false;

            try {
                  // Only the reply to the update post shows a dialog and reloads data; other URLs
                  // fall through and still return true.
                  if (rspData.getUrl().compareToIgnoreCase("app/json/pushmessage_multiple.jsp") == 0) {
                        JSONObject jRspBody = rspData.getRespBody();
                        if (jRspBody != null) {
                              PushMsgInfo dataInfo = new PushMsgInfo(jRspBody);
                              AlertDialogUtil.showAlertDialog(getContext(), dataInfo.getValue("status_msg"));
                              //刷新資料
                              NTPCActivity activity = (NTPCActivity)getActivity();
                              // If the fragment is detached, getActivity gives null and the reload
                              // is skipped, but the dialog has already been requested.
                              if(activity != null) {
                                    // 初始化 AllJsonData
                                    AllJsonDataManager.Init(activity);
                              }
                        }
                  }

                  // Any exception while reading the reply is printed and turns the result into
                  // false.
                  return true;
            } catch (Exception e) {
                  e.printStackTrace();
            }

            return false;
      }

      //***********************Private**********************

      private void initLayout(View root) {
            m_bUpdate = root.findViewById(R.id.bUpdate);
            m_bUpdate.setOnClickListener(this);
            // The adapter exists before initValue fills the list, so until then getItemCount is 1
            // and only the header shows.
            pushMsgAdapter = new PushMsgAdapter(getContext());
            m_rvSettings = root.findViewById(R.id.rvSettings);
            m_rvSettings.setLayoutManager(new LinearLayoutManager(getContext()));
            m_rvSettings.setAdapter(pushMsgAdapter);
      }

      private void initValue() {
            ReceivePushTypeList receivePushTypeList = AllJsonDataManager.getReceivePushTypeList();
            PushTypeList pushTypeList = AllJsonDataManager.getPushTypeList();
            PushTypeItem pushTypeItem;

            String typeId;
            String typeName;
            String typeShortName;
            String typeColor;
            String strReceiveEnabled;
            Boolean receiveEnabled;
            String strEnabled;
            Boolean enabled;

            m_pushTypeList.clear();
            // The loop count comes from the receive list, and the push list is read at the same
            // index i, so the two lists are paired by position and not by TypeId.
            for(int i=0 ; i < receivePushTypeList.getListSize() ; i++) {
                  typeId = receivePushTypeList.getListItem(i).getValue("TypeId");
                  typeName = receivePushTypeList.getListItem(i).getValue("TypeName");
                  typeShortName = receivePushTypeList.getListItem(i).getValue("TypeShortName");
                  typeColor = receivePushTypeList.getListItem(i).getValue("TypeColor");
                  strReceiveEnabled = receivePushTypeList.getListItem(i).getValue("Enabled");
                  strEnabled = pushTypeList.getListItem(i).getValue("Enabled");

                  pushTypeItem = new PushTypeItem();
                  pushTypeItem.TypeId = typeId;
                  pushTypeItem.TypeName = typeName;
                  pushTypeItem.TypeShortName = typeShortName;
                  // Trimmed because onBindViewHolder passes this value to Color.parseColor.
                  pushTypeItem.TypeColor = typeColor.trim();
                  // 接收 開啟/關閉
                  receiveEnabled = false;
                  // Only an exact lowercase "y" turns the flag on; "Y", null or any other value
                  // leaves it false.
                  if("y".equals(strReceiveEnabled)) {
                        receiveEnabled = true;
                  }
                  pushTypeItem.ReceiveEnabled = receiveEnabled;
                  // 推播 開啟/關閉
                  enabled = false;
                  if("y".equals(strEnabled)) {
                        enabled = true;
                  }
                  pushTypeItem.PushEnabled = enabled;

                  m_pushTypeList.add(pushTypeItem);
            }

            // The whole list was replaced, so a full refresh is used instead of per-row
            // notifications.
            pushMsgAdapter.notifyDataSetChanged();
      }

      private void doUpdate() {
            // Only switched-off types are collected. Example: A has receive on and push off, and B
            // has both off; this gives typeIdData "A,B" and receiveTypeIdData "B".
            ArrayList<String> aTypeIdDataList = new ArrayList<>();   // 推播開關
            ArrayList<String> aReceiveTypeIdDataList = new ArrayList<>();  // 接收推播開關

            for(PushTypeItem push : m_pushTypeList) {
                  // 檢查接收及推播列表
                  if(!push.ReceiveEnabled) {    // 接收關閉
                        aReceiveTypeIdDataList.add(push.TypeId);
                  }

                  if(!push.PushEnabled) {    // 推播關閉
                        aTypeIdDataList.add(push.TypeId);
                  }
            }

            // 獲得userId
            String userId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
            // An absent returnId gives an empty userId instead of null.
            String token = DBDataManager.getInstance().getGCMToken();
            // 組字串
            String typeIdData = String.join(",", aTypeIdDataList);
            String receiveTypeIdData = String.join(",", aReceiveTypeIdDataList);
            // post
            String strServerURL = getString(R.string.events_server_url);
            String strUrl = "app/json/pushmessage_multiple.jsp";
            Map<String, Object> strParams = PushMsgUpdateAPI.params(userId, token, typeIdData, receiveTypeIdData);
            // The reply is matched in onDataRecovery by this same relative URL.
            postData(UrlUtil.newRequestObj(strServerURL, strUrl, strParams, true));
      }

      //***********************用於暫存使用者TypeId設定***********************

      private class PushTypeItem {
            public String TypeId;
            public String TypeName;
            public String TypeShortName;
            public String TypeColor;
            public Boolean ReceiveEnabled;
            public Boolean PushEnabled;
      }



      //************************Adapter*********************

      private class PushMsgAdapter extends RecyclerView.Adapter<PushMsgAdapter.ViewHolder> {

            private final Context m_context;
            private final LayoutInflater m_inflater;

            public PushMsgAdapter(Context context) {
                  m_context = context;
                  m_inflater = LayoutInflater.from(m_context);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                  View view = m_inflater.inflate(R.layout.list_pushmsg_item, parent, false);
                  return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                  // header
                  if(position == 0) {
                        // The header and the item layout live in the same row view, so every bind
                        // sets both visibilities; a recycled holder may have shown the other one
                        // before.
                        holder.m_clSettingItem.setVisibility(View.GONE);
                        holder.m_clHeader.setVisibility(View.VISIBLE);
                        return;
                  }

                  // content
                  int index = position -1;
                  PushTypeItem pushTypeItem = m_pushTypeList.get(index);
                  String typeShortName = pushTypeItem.TypeShortName;
                  String typeColor = pushTypeItem.TypeColor;
                  String typeName = pushTypeItem.TypeName;
                  Boolean bReceiveEnabled = pushTypeItem.ReceiveEnabled;
                  Boolean bEnabled = pushTypeItem.PushEnabled;

                  // set bkg color
                  if(index % 2 == 0) {
                        holder.m_clSettingItem.setBackgroundColor(Color.WHITE);
                  } else {
                        holder.m_clSettingItem.setBackgroundColor(Color.parseColor("#E9E9E9"));
                  }

                  // display content layout
                  holder.m_clSettingItem.setVisibility(View.VISIBLE);
                  holder.m_clHeader.setVisibility(View.GONE);

                  // set short name
                  holder.m_tvItemBlock.setText(typeShortName);
                  holder.m_tvItemBlock.setBackgroundColor(Color.parseColor(typeColor));
                  holder.m_tvItemTitle.setText(typeName);

                  // items setting
                  // 如果是第0個item 隱藏button 並加入警示文字
                  if(index == 0) {
                        String alertStr = getString(R.string.pushmsg_personal_item_alert);
                        alertStr = String.format(alertStr, typeName);
                        holder.m_tvItemTitle.setText(alertStr);
                        holder.m_sReceiveBtn.setVisibility(View.GONE);
                        holder.m_sPushBtn.setVisibility(View.GONE);
                        return;
                  }

                  // Shown again because a recycled holder may have last shown the first data row,
                  // which hides them.
                  holder.m_sReceiveBtn.setVisibility(View.VISIBLE);
                  holder.m_sPushBtn.setVisibility(View.VISIBLE);
                  // The listeners below are click listeners, which setChecked does not fire, so
                  // setting the state here does not write back into the model.
                  holder.m_sReceiveBtn.setChecked(bReceiveEnabled);
                  holder.m_sPushBtn.setChecked(bEnabled);
                  // The push switch can only be used while receive is on.
                  holder.m_sPushBtn.setEnabled(bReceiveEnabled);
                  holder.m_sReceiveBtn.setOnClickListener(view -> {
                        // The clicked view is the switch itself, and by the time the click
                        // listener runs it has already flipped, so isChecked gives the new state.
                        Switch button = view.findViewById(R.id.sReceiveBtn);
                        m_pushTypeList.get(position-1).ReceiveEnabled = button.isChecked();
                        // 把推播按鈕同步
                        if(!button.isChecked()) {
                              // Turning receive back on does not restore PushEnabled; it stays
                              // false until the push switch is tapped.
                              m_pushTypeList.get(position-1).PushEnabled = false;
                        }
                        // Mirrors the model change on screen for this row.
                        holder.toggleReceiveBtn();
                  });
                  holder.m_sPushBtn.setOnClickListener(view -> {
                        Switch button = view.findViewById(R.id.sPushBtn);
                        m_pushTypeList.get(position-1).PushEnabled = button.isChecked();
                  });
            }

            @Override
            public int getItemCount() {
                  // One extra row for the header at position 0.
                  return m_pushTypeList.size() + 1;   // 只有一行header加上資料
            }

            //**********************************************

            class ViewHolder extends RecyclerView.ViewHolder {

                  private ConstraintLayout m_clHeader;
                  private ConstraintLayout m_clSettingItem;
                  private TextView m_tvItemBlock;
                  private TextView m_tvItemTitle;
                  private Switch m_sReceiveBtn;
                  private Switch m_sPushBtn;

                  public ViewHolder(View itemView) {
                        super(itemView);
                        m_clHeader = itemView.findViewById(R.id.clHeader);
                        m_clSettingItem = itemView.findViewById(R.id.clSettingItem);
                        m_tvItemBlock = itemView.findViewById(R.id.tvItemBlock);
                        m_tvItemTitle = itemView.findViewById(R.id.tvItemTitle);
                        m_sReceiveBtn = itemView.findViewById(R.id.sReceiveBtn);
                        m_sPushBtn = itemView.findViewById(R.id.sPushBtn);
                  }

                  //***********************
                  // 主要接收推播開關被關閉時 推播開關也一同關閉
                  public void toggleReceiveBtn() {
                        // Off clears and disables the push switch; on only re-enables it and
                        // leaves it unchecked, matching the model.
                        if(!m_sReceiveBtn.isChecked()) {
                              m_sPushBtn.setChecked(false);
                              m_sPushBtn.setEnabled(false);
                        } else {
                              m_sPushBtn.setEnabled(true);
                        }
                  }
            }

      }
}

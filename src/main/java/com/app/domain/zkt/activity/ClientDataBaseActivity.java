/*
 * Lists client records stored in the local DBFlow database, lets the user filter and select them,
 * and runs bulk actions on the selection: delete, export to an .xls file and share it, add to the
 * device contacts, dial, or pass them to a message screen. Filter changes, main-type picks,
 * deletions, a finished contacts export and onResume all end in refreshData. refreshData builds
 * one query from the shared filter fields, replaces the adapter data, clears the select-all box
 * and recounts the selection. Selection state is kept on the MapPoiBean objects and read back
 * through the adapter. The contacts and Excel exports run on worker threads and post their UI
 * updates back with runOnUiThread.
 */
package com.app.domain.zkt.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.main.CilentDataBaseAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.base.BaseApplication;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean_Table;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.ExcelExporter;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.app.domain.zkt.view.ClientTipDialog;
import com.app.domain.zkt.view.HorizontalProgressBar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.miles.zcstc.fingerdemo.SeachBean;
import com.miles.zcstc.fingerdemo.SeachListPicker;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户管理
 */
public class ClientDataBaseActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    RecyclerView recyclerView;
    LinearLayout btnSelectType;
    Button btnVip;
    TextView textNearWork;
    TextView textWork;
    /**
     * Built over dataList in initAdapter. refreshData later swaps its rows with setNewData, so
     * adapter.getData(), not dataList, holds the rows on screen.
     */
    private CilentDataBaseAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Only the initial, empty backing list; the ArrayList cast in initAdapter depends on it being
     * created as an ArrayList here.
     */
    private List<MapPoiBean> dataList = new ArrayList<>();
    CheckBox cbAll;
    RollingTextView textNum;
    RollingTextView textSelectNum;
    CheckBox checkAddressBook, checkNoCall, checkNoExcl, checkNoMsg, checkPhone;
    LinearLayout layoutCheckBox;
    TextView textTopTitle;
    ImageView imageTopBack;
    LinearLayout btnSelectMain;
    TextView textSelectMain;
    LinearLayout layoutVip;
    /**
     * Defaults to "1". initViews copies any non-blank intent value and the main-type picker sets
     * "1" or "2". refreshData adds it as a mainType condition and uses it to choose whether
     * industry or keyword filters the tag column.
     */
    private String mainType = "1";
    LinearLayout layoutQuery;
    HorizontalProgressBar horizontalProgressBar;
    View layoutProgress;
    /**
     * Tag filter applied only while mainType is "1", as keyword is for "2". Both values survive a
     * main-type switch, but only the one matching mainType is used.
     */
    private String industry;
    private String keyword;
    /**
     * Each of these flags mirrors one filter checkbox and adds one condition in refreshData when
     * true.
     */
    private boolean filterNoCall;
    private boolean filterAddressBook;
    private boolean filterPhone;
    private boolean filterNoExcl;
    private boolean filterNoMsg;
    private String type;
    /**
     * A percentage from 0 to 100. The contacts export thread advances it and the posted UI
     * runnables read it.
     */
    private float exportProgress = 0;
    /**
     * In the shown code only exportContacts changes it; onKeyDown reads it.
     */
    private boolean exporting = false; //正在导出中，放回键功能不能退出出
    Thread exportThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_database;
    }


    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        if (!RegexUtil.isBlank(type)) {
            mainType = type;
            // Type "1" shows the category selector and hides the query bar, and type "2" does the
            // reverse, the same as showMainTypePicker.
            switch (type) {
                case "1":
                    textSelectMain.setText("分类客源");
                    mainType = "1";
                    btnSelectType.setVisibility(View.VISIBLE);
                    layoutQuery.setVisibility(View.GONE);
                    break;
                case "2":
                    textSelectMain.setText("附近搜索");
                    mainType = "2";
                    btnSelectType.setVisibility(View.GONE);
                    layoutQuery.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        textTopTitle.setText("客源管理");
        initRollingTexts();
        initAdapter();
        initCheckListeners();
        // Select-all marks or unmarks every row now in the adapter, redraws and recounts.
        // refreshData calls cbAll.setChecked(false), so if the box was checked this listener also
        // runs after a reload and clears selection on the new rows.
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (MapPoiBean data : adapter.getData()) {
                        data.setSelect(true);
                    }
                } else {
                    for (MapPoiBean data : adapter.getData()) {
                        data.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                updateSelectedCount();
            }
        });
        // The upgrade banner shows only for users who are not VIP. It is decided once here, not on
        // each resume.
        layoutVip.setVisibility(UserManager.isVip() ? View.GONE : View.VISIBLE);
    }


    private void initAdapter() {
        adapter = new CilentDataBaseAdapter((ArrayList<MapPoiBean>) dataList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The row checkbox only triggers a recount from each bean's isSelect. The call button is
        // gated on VIP and a confirmation dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_select:
                        updateSelectedCount();
                        break;
                    case R.id.btn_is_call:
                        if (!UserManager.requireVip(activity)) {
                            return;
                        }
                        // The clicked position is kept, and the dialog looks the row up again by
                        // that index when the call is confirmed.
                        MessageDialog.show(ClientDataBaseActivity.this, "提示", "是否拨打号码：" + ClientDataBaseActivity.this.adapter.getData().get(position).getPhone(), "拨打", "取消")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog dialog, View v) {
                                        // After dialing, the bean is marked as called and saved
                                        // with update(), so a later query with the no-call filter
                                        // leaves it out. Here the list only redraws and is not
                                        // re-queried.
                                        PhoneUtils.callPhone(activity, ClientDataBaseActivity.this.adapter.getData().get(position).getPhone());
                                        ClientDataBaseActivity.this.adapter.getData().get(position).setCall(true);
                                        ClientDataBaseActivity.this.adapter.getData().get(position).update();
                                        ClientDataBaseActivity.this.adapter.notifyDataSetChanged();
                                        dialog.doDismiss();
                                        return true;
                                    }
                                });
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initCheckListeners() {
        // All five filter checkboxes share this activity's onCheckedChanged.
        checkPhone.setOnCheckedChangeListener(this);
        checkAddressBook.setOnCheckedChangeListener(this);
        checkNoCall.setOnCheckedChangeListener(this);
        checkNoExcl.setOnCheckedChangeListener(this);
        checkNoMsg.setOnCheckedChangeListener(this);
    }

    private void initRollingTexts() {
        // Both counters get the same 300 ms rolling animation with ease-in-out timing. Their end
        // listeners do nothing.
        textNum.setAnimationDuration(300L);
        textNum.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        textNum.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        textNum.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        textSelectNum.setAnimationDuration(300L);
        textSelectNum.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        textSelectNum.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        textSelectNum.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_address_book://是否添加到通讯录
                checkAddressBook.setTextColor(isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                filterAddressBook = isChecked;
                break;
            case R.id.checkbox_no_call://是否拨打过
                checkNoCall.setTextColor(isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                filterNoCall = isChecked;
                break;
            case R.id.checkbox_no_excl://是否导出到excl表格
                checkNoExcl.setTextColor(isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                filterNoExcl = isChecked;
                break;
            case R.id.checkbox_no_msg://是否发送短息
                checkNoMsg.setTextColor(isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                filterNoMsg = isChecked;
                break;
            case R.id.checkbox_phone://是否有电话
                checkPhone.setTextColor(isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                filterPhone = isChecked;
                break;
        }
        refreshData();
    }

    /**
     * Walks all adapter rows and shows how many are selected; with 3 of 10 rows selected the
     * counter reads "3".
     */
    public void updateSelectedCount() {
        selectedCount = 0;
        for (MapPoiBean data : adapter.getData()) {
            if (data.isSelect()) {
                selectedCount++;
            }
        }
        textSelectNum.setText("" + selectedCount);
    }

    /**
     * Handles the toolbar and action buttons. The selection is read once at the top, and that same
     * list object is passed to the dialog and permission callbacks below.
     */
    public void onClick(View view) {
        final ArrayList<MapPoiBean> selected = adapter.getSelected();
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_vip:
                openActivity(VipActivity.class);
                break;
            case R.id.btn_client_tip:
                ClientTipDialog clientTipDialog = new ClientTipDialog(this);
                clientTipDialog.show();
                break;
            case R.id.btn_del_data:
                // Deletion needs at least one selected row and then a confirmation.
                if (selected.size() == 0) {
                    showToast("请先选择删除项");
                    return;
                }
                MessageDialog.show(this, "提示", "是否删除数据", "删除", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        deleteSelected(selected);
                        dialog.doDismiss();
                        return true;
                    }
                });

                break;
            case R.id.btn_to_excl:
                // Excel export first requires VIP, then UserManager.isInVipGroup(2). Failing the
                // group check offers a dialog that opens VipActivity. After that a non-empty
                // selection and write-storage permission are needed.
                if (!UserManager.requireVip(activity)) return;
                if (!UserManager.isInVipGroup(2)) {
                    MessageDialog.show(this, "提示", "该VIP无法进行数据导出，请你充值高级会员", "添加").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog dialog, View v) {
                            dialog.doDismiss();
                            openActivity(VipActivity.class);
                            return true;
                        }
                    });
                    return;
                }
                if (selected.size() == 0) {
                    showToast("请先选择导出项");
                    return;
                }
                // exportExcel runs only from onGranted. A denial does nothing here, though
                // onRequestPermissionsResult may show the settings tip.
                PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        exportExcel(selected);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                permissionUtils.request();
                break;
            case R.id.btn_to_address_book:
                // Adding to contacts checks VIP, isInVipGroup(1), a non-empty selection, a
                // confirmation and then WRITE_CONTACTS permission, in that order.
                if (!UserManager.requireVip(activity)) return;
                if (!UserManager.isInVipGroup(1)) {
                    MessageDialog.show(this, "提示", "该VIP无法进行导出通讯录，请你充值高级会员", "添加").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog dialog, View v) {
                            dialog.doDismiss();
                            openActivity(VipActivity.class);
                            return true;
                        }
                    });
                    return;
                }
                if (selected.size() == 0) {
                    showToast("请先选择添加项");
                    return;
                }
                MessageDialog.show(this, "提示", "是否添加数据到通讯录", "添加", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog dialog, View v) {
                        dialog.doDismiss();
                        // The permission is requested after the confirmation closes, and
                        // exportContacts starts only once it is granted.
                        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.WRITE_CONTACTS);
                        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                exportContacts(selected);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                        permissionUtils.request();
                        return true;
                    }
                });
                break;
            case R.id.btn_send_msg:
                // Group messaging has the same VIP and group 2 gate as the Excel export.
                if (!UserManager.requireVip(activity)) return;
                if (!UserManager.isInVipGroup(2)) {
                    MessageDialog.show(this, "提示", "该VIP无法进行短信群发，请你充值高级会员", "添加").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog dialog, View v) {
                            dialog.doDismiss();
                            openActivity(VipActivity.class);
                            return true;
                        }
                    });
                    return;
                }
                if (selected.size() == 0) {
                    showToast("请先选择联系人");
                    return;
                }
                // More than five recipients only raises a warning toast and the hand-off still
                // goes ahead; with 8 selected the toast shows and all 8 are passed on.
                if (selected.size() > 5) {
                    showToast("避免运营商封号风险，每次发送数量建议小于5条，实际规则参照运营商规定标准");
                }
                //向下个页面传值
                Bundle bundle = new Bundle();
                // The selection reaches SendMsgAcitvity through the static
                // BaseApplication.mapPoiList field, not through the bundle, which stays empty.
                BaseApplication.mapPoiList = selected;
                openActivity(SendMsgAcitvity.class, bundle);
                break;
            case R.id.btn_select_main://选择主类型
                showMainTypePicker();
                break;
            // The category selector and the query bar open the same picker, which branches on
            // mainType.
            case R.id.btn_select_type:
            case R.id.layout_query:
                showFilterPicker();
                break;

        }
    }

    /**
     * Adds each selected bean to the device contacts on a worker thread and shows a progress bar.
     * The back key is blocked from when the thread starts until the final UI runnable clears
     * exporting and reloads the list.
     */
    private void exportContacts(ArrayList<MapPoiBean> selected) {
        exportProgress = 0;
        exporting = false;
        layoutProgress.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                exporting = true;
                for (final MapPoiBean mapPoiBean : selected) {
                    long rawContactId;
                    ContentValues contentValues = new ContentValues();
                    // Inserting an empty RawContacts row returns its URI. The id parsed from it
                    // links the name, phone and email Data rows inserted next.
                    Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
                    rawContactId = ContentUris.parseId(rawContactUri);
                    // One ContentValues is reused and cleared between inserts so each Data row
                    // carries only its own MIME type and columns.
                    contentValues.clear();
                    // 向联系人URI添加联系人名字
                    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                    contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, "找客通-" + mapPoiBean.getName());
                    getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    contentValues.clear();
                    // 向联系人电话号码URI添加电话号码
                    contentValues.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, mapPoiBean.getPhone());
                    // The number is stored with the mobile phone type.
                    contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    contentValues.clear();
                    // 向联系人Email URI添加Email数据
                    contentValues.put(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    contentValues.put(ContactsContract.CommonDataKinds.Email.DATA, "user@mail.example");
                    contentValues.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                    getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    // The bean is marked as added, stamped with today's date in yyyy/MM/dd format
                    // and saved, so the address-book filter in refreshData leaves it out from then
                    // on.
                    mapPoiBean.setAddressBook(true);
                    mapPoiBean.setAddressBookUpdateDate(DateUtils.getCurrentDate("yyyy/MM/dd"));
                    mapPoiBean.update();
                        // Each bean adds an equal share of 100; with 4 selected beans the bar
                        // reads 25, 50, 75 and then 100.
                        exportProgress += 100f / selected.size();
                        // Views may only be changed on the UI thread, so the bar update is posted
                        // there from the worker.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (horizontalProgressBar != null)
                                    horizontalProgressBar.setProgress(exportProgress);
                            }
                        });
                }
                // Runs once after the loop. It unblocks the back key, hides the progress layout
                // and re-queries, so added beans drop out while the address-book filter is on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        exporting = false;
                        layoutProgress.setVisibility(View.GONE);
                        showToast("导出完成");
                        refreshData();
                    }
                });
            }
        }).start();
    }

    /**
     * True only if every result equals PERMISSION_GRANTED; an empty array gives true.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Changes the alpha of the whole window. showFilterPicker dims it to 0.7 while its popup is
     * open and its dismiss listener restores 1.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    /**
     * Offers the exported file to other apps through a share chooser. If the file is missing, a
     * toast is shown instead.
     */
    private void shareFile(final String filePath) {
        File excelFile = new File(filePath);
        if (!excelFile.exists()) {
            showToast("导出文件不存在，请重新导出！");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // From Android 6.0 the file is passed as a FileProvider content URI with the authority
        // package name plus ".provider". getUriForFile throws IllegalArgumentException if no
        // provider with that authority covers the file. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0及以上通过FileProvider分享
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", excelFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(excelFile));
        }
        // The read grant lets the receiving app open the content URI, and the MIME type allows any
        // kind of file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享文件"));
    }

    /**
     * Deletes each selected bean from the database, then reloads so the removed rows disappear and
     * the counters reset.
     */
    private void deleteSelected(ArrayList<MapPoiBean> selected) {
        for (MapPoiBean mapPoiBean : selected) {
            mapPoiBean.delete();
        }
        refreshData();
        updateSelectedCount();
    }

    /**
     * 主类型选择
     */
    private void showMainTypePicker() {
        // The order of this raw list sets the mapping: index 0 gives mainType "1" and index 1
        // gives "2".
        final List items = new ArrayList<>();
        items.add("分类客源");
        items.add("附近搜索");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = items.get(options1).toString();
                textSelectMain.setText(s);
                switch (options1) {
                    case 0://分类客源
                        mainType = "1";
                        btnSelectType.setVisibility(View.VISIBLE);
                        layoutQuery.setVisibility(View.GONE);
                        break;
                    case 1://附近搜索
                        mainType = "2";
                        btnSelectType.setVisibility(View.GONE);
                        layoutQuery.setVisibility(View.VISIBLE);
                        break;
                }
                // Re-queries at once with the new main type.
                refreshData();
            }
        }).build();
        optionsPickerView.setPicker(items, null, null);
        optionsPickerView.show();
    }

    /**
     * 分类客源类型select
     */
    private void showFilterPicker() {
        // Only mainType "1" or "2" opens a picker. Any other value does nothing and leaves the
        // window alpha as it is.
        SeachListPicker picker;
        switch (mainType) {
            case "1":
                setWindowAlpha(0.7f);
                ArrayList<SeachBean> list = new ArrayList<>();
                SeachBean all = new SeachBean();
                all.setName("全部");
                list.add(all);
                // Selecting only the tag column and grouping by it gives one bean per distinct tag
                // among mainType "1" rows. Each becomes an option after the leading all-option.
                List<MapPoiBean> mapPoiBeans = SQLite.select(MapPoiBean_Table.tag).from(MapPoiBean.class)
                        .where(MapPoiBean_Table.mainType.eq("1"))
                        .groupBy(MapPoiBean_Table.tag)
                        .queryList();
                for (MapPoiBean bean : mapPoiBeans) {
                    SeachBean seachBean = new SeachBean();
                    seachBean.setName(bean.getTag());
                    list.add(seachBean);
                }
                // Picking the leading all-option sets industry to an empty string. refreshData
                // tests that with RegexUtil.isBlank before adding a tag condition. Any other pick
                // becomes the tag filter.
                picker = new SeachListPicker(this, "选择行业", list, new SeachListPicker.OnSelectLisner() {
                    @Override
                    public void onSelect(String text, int selectIndex) {
                        if ("全部".equals(text)) {
                            industry = "";
                        } else {
                            industry = text;
                        }
                        textWork.setText(text);
                        refreshData();
                    }
                });
                // The search button lets the user type a tag that is not in the list. Blank input
                // shows a toast and keeps the popup open; other text is used as typed.
                picker.setOnSeachBtnClickLinsner(new SeachListPicker.SeachBtnClickLinsner() {
                    @Override
                    public void onClick(String text) {
                        if (RegexUtil.isBlank(text)) {
                            showToast("请输入行业内容");
                        } else {
                            textWork.setText(text);
                            industry = text;
                            picker.dismiss();
                            refreshData();
                        }
                    }
                });
                // The popup opens at the bottom, anchored on btnSelectType, and its dismiss
                // listener restores full window alpha.
                picker.showAtLocation(btnSelectType, Gravity.BOTTOM, 0, 0);
                picker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1);
                    }
                });
                break;
            case "2":
                setWindowAlpha(0.7f);
                // Same flow as the first branch, but the options come from mainType "2" rows and
                // the choice goes into keyword and textNearWork.
                ArrayList<SeachBean> list2 = new ArrayList<>();
                SeachBean all2 = new SeachBean();
                all2.setName("全部");
                list2.add(all2);
                List<MapPoiBean> mapPoiBeans2 = SQLite.select(MapPoiBean_Table.tag).from(MapPoiBean.class)
                        .where(MapPoiBean_Table.mainType.eq("2"))
                        .groupBy(MapPoiBean_Table.tag)
                        .queryList();
                for (MapPoiBean bean : mapPoiBeans2) {
                    SeachBean seachBean = new SeachBean();
                    seachBean.setName(bean.getTag());
                    list2.add(seachBean);
                }
                picker = new SeachListPicker(this, "关键字", list2, new SeachListPicker.OnSelectLisner() {
                    @Override
                    public void onSelect(String text, int selectIndex) {
                        if ("全部".equals(text)) {
                            keyword = "";
                        } else {
                            keyword = text;
                        }
                        textNearWork.setText(text);
                        refreshData();
                    }
                });
                picker.setOnSeachBtnClickLinsner(new SeachListPicker.SeachBtnClickLinsner() {
                    @Override
                    public void onClick(String text) {
                        if (RegexUtil.isBlank(text)) {
                            showToast("请输关键字内容");
                        } else {
                            textNearWork.setText(text);
                            keyword = text;
                            picker.dismiss();
                            refreshData();
                        }
                    }
                });
                picker.showAtLocation(btnSelectType, Gravity.BOTTOM, 0, 0);
                picker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1);
                    }
                });
                break;
        }
    }

    /**
     * Count of selected rows; only updateSelectedCount writes it.
     */
    private int selectedCount;

    /**
     * Writes the selected beans to a new timestamped .xls file on a worker thread behind a wait
     * dialog, then shares the file from the UI thread.
     */
    private void exportExcel(final ArrayList<MapPoiBean> selected) {
        WaitDialog.show(this, "正在导出").setOnBackClickListener(new OnBackClickListener() {
            @Override
            public boolean onBackClick() {
                return false;
            }
        });
        exportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Creates the export directory if it is missing so the sheet can be written.
                String directPath = AppConfig.exportDir;
                File file = new File(directPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name starts with "/" because it is appended straight to the directory path,
                // which gives dir/导出表格_<timestamp>.xls.
                String fileName = "/导出表格_" + DateUtils.nowForFileName() + ".xls";
                final String path = directPath + fileName;
                String sheetName = "SheetName";
                // The three header columns are shop name, phone and address.
                String[] tableTitle = new String[]{"店名", "电话", "地址"};
                // The title and header rows are written first to create the sheet at path.
                // exportBeans then adds the selected rows to that same file.
                ExcelExporter.writeSheet(path, sheetName, tableTitle);
                //向Excel中添加数据
                ExcelExporter.exportBeans(selected, path);
                // Back on the UI thread the wait dialog closes, the path is shown in a toast and
                // the share chooser opens.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipDialog.dismiss();
                        Toast.makeText(ClientDataBaseActivity.this, "导出Excel成功,路径：" + path, Toast.LENGTH_SHORT).show();
                        shareFile(path);
                    }
                });
            }
        });
        exportThread.start();
    }

    /**
     * Opens this app's system details page, where the user can grant permissions by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void showPermissionTip() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("当前应用缺少需要权限，请点击设置-权限-打开所需要的权限");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        // The dialog can't be cancelled, so the user must choose cancel or settings.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes PermissionUtils' answers on to its fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is checked. If any permission in that request was refused, the
        // settings tip appears.
        if (requestCode == 0) {
            if (!allPermissionsGranted(grantResults)) {
                showPermissionTip();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While exporting is true the back key is consumed, so the activity stays open during the
        // contacts export.
        if (keyCode == KeyEvent.KEYCODE_BACK && exporting) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds one query from all filter state: a fixed flag condition, then the tag, main type and
     * checkbox conditions joined with AND. For example, mainType "1", an industry tag and the
     * no-call box give rows with that tag, mainType "1" and isCall false.
     */
    private void refreshData() {
        Where<MapPoiBean> where = SQLite.select()
                .from(MapPoiBean.class)
                .where(MapPoiBean_Table.flag.eq(""));
        // The tag column serves both modes: industry filters it for "1" and keyword for "2".
        if (!RegexUtil.isBlank(industry) && "1".equals(mainType)) {
            where.and(MapPoiBean_Table.tag.eq(industry));
        }
        if (!RegexUtil.isBlank(mainType)) {
            where.and(MapPoiBean_Table.mainType.eq(mainType));
        }
        if (!RegexUtil.isBlank(keyword) && "2".equals(mainType)) {
            where.and(MapPoiBean_Table.tag.eq(keyword));
        }
        // The no-call, address-book, Excel and message boxes keep rows whose flag is false,
        // meaning not yet handled. The phone box keeps rows whose isPhoneNum is true.
        if (filterNoCall) {
            where.and(MapPoiBean_Table.isCall.eq(false));
        }
        if (filterAddressBook) {
            where.and(MapPoiBean_Table.isAddressBook.eq(false));
        }
        if (filterPhone) {
            where.and(MapPoiBean_Table.isPhoneNum.eq(true));
        }
        if (filterNoExcl) {
            where.and(MapPoiBean_Table.isToExcl.eq(false));
        }
        if (filterNoMsg) {
            where.and(MapPoiBean_Table.isMsg.eq(false));
        }
        // After the data is swapped, the select-all box is cleared and the selection recounted, so
        // the counters match the newly loaded list.
        List<MapPoiBean> list = where.queryList();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        textNum.setText("" + list.size());
        cbAll.setChecked(false);
        updateSelectedCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }
}

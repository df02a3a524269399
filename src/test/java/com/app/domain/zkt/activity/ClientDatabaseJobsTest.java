/*
 * Exercises ClientDataBaseActivity, SendMsgAcitvity and MyCollectActivity over MapPoiBean rows
 * that each test inserts directly with row instead of collecting them. open passes the "type"
 * extra, and the helpers read the adapter data, bound row views and rolling counters; stored
 * re-queries a row by name to check the flags the activity saved. VIP state comes from
 * ServerRule's login and buyVip, which store the user before the activity is built, so a plain
 * account and accounts on plans 1 and 2 can be compared. Platform effects are observed through
 * Robolectric shadows: toasts, dialogs, started intents, content-resolver inserts and sent SMS.
 */
package com.app.domain.zkt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.ServerRule;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean_Table;
import com.app.domain.zkt.view.ClientTipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.yy.mobile.rollingtextview.RollingTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Sheet;
import jxl.Workbook;

import static com.app.domain.zkt.ServerRule.click;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientDatabaseJobsTest {

    /**
     * The seed account every test signs in with; it is a plain user until buyVip upgrades it.
     */
    private static final String PLAIN = "13900000001";
    /**
     * Uses the slash-separated year/month/day form in the default locale, the form the activity's
     * export and contact dates are compared against.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Only the two mainType "1" rows are listed; the "2" row stays hidden but remains in the
     * database. Deleting with nothing selected only shows a toast. Select-all sets the selected
     * counter to 2 and a second tap clears it. Selecting row 1 and confirming the delete removes
     * just that row from the database and the list, and the total counter drops to 1.
     */
    @Test
    public void browseSelectAllAndDeleteOnlyTheSelectedRows() {
        row("一号餐厅", "1", "餐饮", "13811110001");
        row("二号酒店", "1", "酒店", "13811110002");
        row("三号咖啡", "2", "咖啡", "13811110003");
        ClientDataBaseActivity a = open("1");
        assertEquals(asList("一号餐厅", "二号酒店"), names(a));

        click(a, R.id.btn_del_data);
        assertEquals("请先选择删除项", ShadowToast.getTextOfLatestToast());
        click(a, R.id.cb_all);
        assertEquals("2", count(a, R.id.rolling_tv2));
        click(a, R.id.cb_all);
        click(rowView(a, 1, R.id.cb_select));
        assertEquals("1", count(a, R.id.rolling_tv2));
        click(a, R.id.btn_del_data);
        ServerRule.confirmDialog();

        List<String> stored = new ArrayList<>();
        for (MapPoiBean bean : SQLite.select().from(MapPoiBean.class).queryList()) {
            stored.add(bean.getName());
        }
        assertEquals(asList("一号餐厅", "三号咖啡"), stored);
        assertEquals(asList("一号餐厅"), names(a));
        assertEquals("1", count(a, R.id.rolling_tv1));

        click(a, R.id.btn_client_tip);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClientTipDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With a null type the list shows the six mainType "1" rows; the "2" row appears only through
     * the main-type picker. Each flagged row carries exactly one flag, so every checkbox hides
     * exactly its own row (6 becomes 5), and the second click restores it before the next box is
     * tried.
     */
    @Test
    public void eachFilterNarrowsTheQuery() {
        flag(row("已拨打", "1", "餐饮", "13811110001"), "call");
        flag(row("已添加", "1", "餐饮", "13811110002"), "book");
        flag(row("已导出", "1", "餐饮", "13811110003"), "excl");
        flag(row("已发送", "1", "餐饮", "13811110004"), "msg");
        flag(row("无手机", "1", "餐饮", "010-12345678"), "nophone");
        row("未处理", "1", "酒店", "13811110006");
        row("附近店", "2", "咖啡", "13811110007");
        ClientDataBaseActivity a = open(null);
        assertEquals(6, names(a).size());

        // Boxes and hidden names are paired by index.
        int[] boxes = {R.id.checkbox_no_call, R.id.checkbox_address_book, R.id.checkbox_no_excl, R.id.checkbox_no_msg, R.id.checkbox_phone};
        String[] hidden = {"已拨打", "已添加", "已导出", "已发送", "无手机"};
        for (int i = 0; i < boxes.length; i++) {
            click(a, boxes[i]);
            assertEquals(5, names(a).size());
            assertFalse(names(a).contains(hidden[i]));
            click(a, boxes[i]);
        }

        click(a, R.id.btn_select_type);
        ListView tags = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, null);
        assertEquals(3, tags.getCount());
        assertEquals("全部", tags.getItemAtPosition(0));
        // The tag popup lists "全部" and the two tags of the listed rows, and the order of those two
        // is not fixed, so the index of "酒店" is looked up.
        int hotel = "酒店".equals(tags.getItemAtPosition(1)) ? 1 : 2;
        tags.performItemClick(null, hotel, 0);
        assertEquals(asList("未处理"), names(a));
        click(a, R.id.btn_select_type);
        tags = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, null);
        tags.performItemClick(null, 0, 0);
        assertEquals(6, names(a).size());

        click(a, R.id.btn_select_main);
        // The picker dialog's decor view is searched for the NumberPicker and for the button whose
        // text is "确定"; value 1 switches the list to the mainType "2" row.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class, null).setValue(1);
        click(find(picker, TextView.class, "确定"));
        assertEquals(asList("附近店"), names(a));
    }

    /**
     * A user who is logged in but not VIP sees 138****0001. Tapping call shows the upgrade dialog
     * instead of a dial prompt, and confirming it opens VipActivity without flagging the row as
     * called.
     */
    @Test
    public void plainUserIsAskedToUpgradeAndSeesMaskedNumbers() {
        server.login(PLAIN, "123456");
        row("一号餐厅", "1", "餐饮", "13811110001");
        ClientDataBaseActivity a = open("1");
        assertEquals("138****0001", ((TextView) rowView(a, 0, R.id.tv_phone)).getText().toString());

        click(rowView(a, 0, R.id.btn_is_call));
        assertEquals("升级VIP才能使用该功能", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ServerRule.confirmDialog();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(stored("一号餐厅").isCall());
    }

    /**
     * A plan 1 VIP is refused both export and SMS with their own dialog messages; no activity is
     * started and the row gets no export flag.
     */
    @Test
    public void vipOutsideGroupTwoIsRefusedExportAndSms() {
        server.buyVip(PLAIN, "123456", 1);
        row("一号餐厅", "1", "餐饮", "13811110001");
        ClientDataBaseActivity a = open("1");
        click(a, R.id.cb_all);

        click(a, R.id.btn_to_excl);
        assertEquals("该VIP无法进行数据导出，请你充值高级会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(a, R.id.btn_send_msg);
        assertEquals("该VIP无法进行短信群发，请你充值高级会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(stored("一号餐厅").isToExcl());
    }

    /**
     * The confirm dialog shows the full number, and the row is flagged as called once the dial
     * intent (ACTION_DIAL with a tel: URI) is started.
     */
    @Test
    public void callHandsTheNumberToTheDialerAndFlagsTheRow() {
        server.buyVip(PLAIN, "123456", 1);
        row("一号餐厅", "1", "餐饮", "13811110001");
        ClientDataBaseActivity a = open("1");

        click(rowView(a, 0, R.id.btn_is_call));
        assertEquals("是否拨打号码：13811110001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ServerRule.confirmDialog();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13811110001"), dial.getData());
        assertTrue(stored("一号餐厅").isCall());
    }

    /**
     * Plan 2 is allowed to export. The write permission is granted and the export directory is
     * moved under the app's external cache. Two of the three rows are selected; the file path is
     * the toast text after its prefix. The sheet has 4 rows: the file path in A1, the header, then
     * the two selected rows. Each address joins province, city, area and address, e.g. 北京市 + 北京市 +
     * 朝阳区 + 一号餐厅路1号. Only the exported rows get today's date, and the file is shared through a
     * chooser wrapping ACTION_SEND with a read grant.
     */
    @Test
    public void exportWritesTheSelectedRowsToXlsFlagsThemAndSharesTheFile() throws Exception {
        server.buyVip(PLAIN, "123456", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConfig.exportDir = RuntimeEnvironment.getApplication().getExternalCacheDir() + "/export";
        row("一号餐厅", "1", "餐饮", "13811110001");
        row("二号酒店", "1", "酒店", "13811110002");
        row("三号面馆", "1", "餐饮", "13811110003");
        ClientDataBaseActivity a = open("1");
        click(rowView(a, 0, R.id.cb_select));
        click(rowView(a, 1, R.id.cb_select));

        click(a, R.id.btn_to_excl);
        ServerRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("导出Excel成功,路径："));
        File file = new File(ShadowToast.getTextOfLatestToast().substring("导出Excel成功,路径：".length()));
        assertEquals(AppConfig.exportDir, file.getParent());
        Workbook book = Workbook.getWorkbook(file);
        Sheet sheet = book.getSheet(0);
        assertEquals(4, sheet.getRows());
        assertEquals(file.getPath(), sheet.getCell(0, 0).getContents());
        assertEquals(asList("店名", "电话", "地址"), cells(sheet, 1));
        assertEquals(asList("一号餐厅", "13811110001", "北京市北京市朝阳区一号餐厅路1号"), cells(sheet, 2));
        assertEquals(asList("二号酒店", "13811110002", "北京市北京市朝阳区二号酒店路1号"), cells(sheet, 3));
        book.close();
        assertEquals(TODAY, stored("一号餐厅").getExclUpdateDate());
        assertFalse(stored("三号面馆").isToExcl());

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.app.domain.zkt.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Selecting one row gives 4 inserts in order: the raw contact, the given name (the row name
     * with a fixed prefix), the phone number and an email value. Only that row is flagged, with
     * today's date.
     */
    @Test
    public void addToContactsInsertsARawContactPerRowAndFlagsIt() {
        server.buyVip(PLAIN, "123456", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        row("一号餐厅", "1", "餐饮", "13811110001");
        row("二号酒店", "1", "酒店", "13811110002");
        ClientDataBaseActivity a = open("1");
        click(rowView(a, 1, R.id.cb_select));

        click(a, R.id.btn_to_address_book);
        assertEquals("是否添加数据到通讯录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ServerRule.confirmDialog();
        ServerRule.waitFor(() -> "导出完成".equals(ShadowToast.getTextOfLatestToast()));

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        assertEquals(4, inserts.size());
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, inserts.get(0).getUri());
        assertEquals("找客通-二号酒店", inserts.get(1).getContentValues().getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
        assertEquals("13811110002", inserts.get(2).getContentValues().getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        assertEquals("user@mail.example", inserts.get(3).getContentValues().getAsString(ContactsContract.CommonDataKinds.Email.DATA));
        assertTrue(stored("二号酒店").isAddressBook());
        assertEquals(TODAY, stored("二号酒店").getAddressBookUpdateDate());
        assertFalse(stored("一号餐厅").isAddressBook());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void smsGoesToEachSelectedNumberAndFlagsTheRows() throws Exception {
        // The phone's SMS service, which SmsManager.divideMessage asks for the subscription.
        Class<IInterface> isms = (Class<IInterface>) Class.forName("com.android.internal.telephony.ISms");
        // Registers an "isms" binder service whose asBinder returns a new Binder, so the lookup
        // that divideMessage makes finds a service.
        ShadowServiceManager.addBinderService("isms", isms, ReflectionHelpers.createDelegatingProxy(isms, new Object() {
            public IBinder asBinder() {
                return new Binder();
            }
        }));
        // Select-all shows "2" on the send screen. The long text is split into 2 parts that join
        // back to the original, and the last send recorded went to the second row's number. Both
        // rows end flagged as messaged and a success toast is shown.
        server.buyVip(PLAIN, "123456", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        row("一号餐厅", "1", "餐饮", "13811110001");
        row("二号酒店", "1", "酒店", "13811110002");
        ClientDataBaseActivity a = open("1");
        click(a, R.id.cb_all);

        click(a, R.id.btn_send_msg);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SendMsgAcitvity.class.getName(), next.getComponent().getClassName());
        SendMsgAcitvity send = Robolectric.buildActivity(SendMsgAcitvity.class, next).setup().get();
        assertEquals("2", ((TextView) send.findViewById(R.id.text_select_num)).getText().toString());
        String text = "您好，欢迎合作。我们是本地的企业服务商，提供客户开发、门店推广和线上营销等服务，价格实惠，效果可查，如有需要请回复或来电，我们将安排专人为您详细介绍。";
        ((EditText) send.findViewById(R.id.edt_send_context)).setText(text);
        click(send, R.id.btn_send_msg);
        ServerRule.confirmDialog();

        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("13811110002", sms.getDestinationAddress());
        assertEquals(2, sms.getParts().size());
        assertEquals(text, String.join("", sms.getParts()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("一号餐厅").isMsg());
        assertTrue(stored("二号酒店").isMsg());
    }

    /**
     * Rows are flagged directly with fixed dates. Tab 0 lists only the address-book row and tab 1
     * only the exported row; the unflagged row appears in neither. The export button switches the
     * pager to page 1.
     */
    @Test
    public void collectRecordsListAddedAndExportedRows() {
        MapPoiBean added = row("已添加", "1", "餐饮", "13811110001");
        added.setAddressBook(true);
        added.setAddressBookUpdateDate("2026/12/01");
        added.update();
        MapPoiBean exported = row("已导出", "1", "餐饮", "13811110002");
        exported.setToExcl(true);
        exported.setExclUpdateDate("2026/12/02");
        exported.update();
        row("未处理", "1", "餐饮", "13811110003");

        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        assertEquals(asList("已添加"), tab(a, 0));
        click(a, R.id.btn_my_excl);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpage)).getCurrentItem());
        assertEquals(asList("已导出"), tab(a, 1));
    }

    /**
     * Every row gets the same location, so export addresses are predictable, and starts with a
     * mobile number and an empty flag. The inserted bean is returned so flag or a test can change
     * it and call update.
     */
    private static MapPoiBean row(String name, String mainType, String tag, String phone) {
        MapPoiBean bean = new MapPoiBean();
        bean.setName(name);
        bean.setMainType(mainType);
        bean.setTag(tag);
        bean.setProvince("北京市");
        bean.setCity("北京市");
        bean.setArea("朝阳区");
        bean.setAddress(name + "路1号");
        bean.setPhone(phone);
        bean.setPhoneNum(true);
        bean.setFlag("");
        bean.insert();
        return bean;
    }

    /**
     * Sets every flag in one pass, so the row differs from an untouched one only in the named
     * flag; "nophone" clears phoneNum and leaves the other four false.
     */
    private static void flag(MapPoiBean bean, String what) {
        bean.setCall("call".equals(what));
        bean.setAddressBook("book".equals(what));
        bean.setToExcl("excl".equals(what));
        bean.setMsg("msg".equals(what));
        bean.setPhoneNum(!"nophone".equals(what));
        bean.update();
    }

    /**
     * Reads the row back from the database, so it reflects what the activity saved rather than the
     * test's own bean; it takes the first row with that name and fails if none is left.
     */
    private static MapPoiBean stored(String name) {
        return SQLite.select().from(MapPoiBean.class).where(MapPoiBean_Table.name.eq(name)).queryList().get(0);
    }

    /**
     * The "type" extra may be null, and eachFilterNarrowsTheQuery passes null.
     */
    private static ClientDataBaseActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientDataBaseActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(ClientDataBaseActivity.class, intent).setup().get();
    }

    private static List<String> names(Activity a) {
        return names(a.findViewById(R.id.recyclerView));
    }

    /**
     * Each tab's fragment is found by the int "type" in its arguments, and its list is read like
     * the activity's; a missing tab fails with "no tab ...".
     */
    private static List<String> tab(MyCollectActivity a, int type) {
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("type") == type) {
                return names(fragment.getView().findViewById(R.id.recyclerView));
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Reads the BaseQuickAdapter's data list, not the views, so rows that were never laid out are
     * still counted.
     */
    private static List<String> names(View view) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter) ((RecyclerView) view).getAdapter()).getData()) {
            names.add(((MapPoiBean) bean).getName());
        }
        return names;
    }

    private static String count(Activity a, int id) {
        return ((RollingTextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depends on the RecyclerView having bound a holder at that position after setup; for a
     * position with no holder, findViewHolderForAdapterPosition returns null.
     */
    private static View rowView(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The first three columns are name, phone and address, as in the header row.
     */
    private static List<String> cells(Sheet sheet, int row) {
        List<String> cells = new ArrayList<>();
        for (int column = 0; column < 3; column++) {
            cells.add(sheet.getCell(column, row).getContents());
        }
        return cells;
    }

    /**
     * Depth-first search that returns the first match, or null if there is none. The text is
     * compared only when given, and then the view is cast to TextView, so a text may only be
     * passed with a TextView type.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

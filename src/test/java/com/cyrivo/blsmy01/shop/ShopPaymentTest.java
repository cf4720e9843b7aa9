/*
 * Robolectric tests of PaymentActivity, opened either with the intent the order list's pay button
 * starts or with a product and a quantity. Before each test the database, the WeChat API object
 * and the OrderManager singletons are cleared and a user is logged in. address() then writes
 * Address rows for user 1 so the screen has a default to load. Tests check the order summary, an
 * address chosen through AddressListActivity's result, the intent the WeChat SDK sends, and that
 * only a result broadcast carrying success finishes the screen.
 */
package com.cyrivo.blsmy01.shop;

import static com.cyrivo.blsmy01.shop.ShopTestSupport.row;
import static com.cyrivo.blsmy01.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.model.OrderManager;
import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.manager.PaymentUtils;

/**
 * Job 9: the payment screen as Orders' pay opens it, its address, WeChat through the real SDK, and
 * the result broadcast (only this test sends a success).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPaymentTest {
    @Before
    public void start() throws Exception {
        // Clearing these statics gives each test a fresh database and no WeChat API object left by
        // an earlier test; stop() clears them again afterwards.
        AppDatabase.instance = null;
        PaymentUtils.wxApi = null;
        Field orders = OrderManager.class.getDeclaredField("instance");
        orders.setAccessible(true);
        orders.set(null, null);
        ShopTestSupport.logIn();
    }

    @After
    public void stop() {
        AppDatabase.instance = null;
        PaymentUtils.wxApi = null;
    }

    private static long address(String name, boolean isDefault) throws Exception {
        Address a = new Address();
        a.setUserId(1);
        a.setReceiverName(name);
        a.setPhoneNumber("13800138000");
        a.setProvince("北京市");
        a.setCity("北京市");
        a.setDistrict("朝阳区");
        a.setDetailAddress("1号");
        a.setDefault(isDefault);
        // The insert runs on its own thread and the test blocks on the future, so the row exists
        // before any screen is opened.
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(
                RuntimeEnvironment.getApplication()).addressDao().insert(a)).get();
    }

    /** Orders' "立即支付" on the pending sample order, as the list starts it. */
    private static Intent payIntentFromOrders() {
        // Row 0 of the unfiltered list is the pending order, whose primary button starts
        // PaymentActivity; the captured intent is reused so the screen gets exactly the extras the
        // list sends.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        row(list.binding.rvOrderList, 0).findViewById(R.id.btn_primary).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static PaymentActivity open(Intent intent) {
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    @Test
    public void ordersPayShowsTheOrderWithTheDefaultAddressAndSendsThroughWeChat() throws Exception {
        address("张三", true);
        PaymentActivity pay = open(payIntentFromOrders());
        // The default address loads in the background and reaches the view through the main
        // looper, so the test waits for it instead of reading at once.
        waitFor(() -> "张三".equals(pay.binding.tvReceiverName.getText().toString()));
        // For an order, the summary shows the first item's name with the item count, then the
        // total quantity and the order's amount.
        assertEquals("按摩椅 等2件商品", pay.binding.tvProductName.getText().toString());
        assertEquals("x3", pay.binding.tvProductPrice.getText().toString());
        assertEquals("¥205.00", pay.binding.tvTotalPrice.getText().toString());

        // A WeChat app on the host; the SDK's signature check is the one part a host without the
        // real WeChat package cannot pass, so this instance is made without it.
        PackageInfo wechat = new PackageInfo();
        // The package and its pay-entry meta-data are what let the SDK build a pay intent here;
        // without the package, confirming fails with the not-installed toast, as the last test
        // shows.
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        PaymentUtils.wxApi = WXAPIFactory.createWXAPI(pay, "YOUR_WECHAT_APP_ID", false);
        // Confirming only hands the request to WeChat: the activity stays open and the order stays
        // PENDING_PAYMENT, because payment is settled by the result broadcast.
        pay.binding.btnConfirmPayment.performClick();
        Intent toWeChat = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("wx2018011017305645d92f532200000000", toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertFalse(pay.isFinishing());
        assertEquals(OrderStatus.PENDING_PAYMENT, OrderManager.getOrderById("ORD202412230001").getStatus());
    }

    @Test
    public void aPickedAddressReplacesTheDefault() throws Exception {
        address("张三", true);
        address("李四", false);
        // A direct purchase of product id 7 priced 19.9 with quantity 3, so the price line reads
        // ¥19.90 × 3 and the total is 19.90 × 3 = ¥59.70.
        Product p = new Product(7, "按摩椅", "", 19.9f, 29.9f, null, new String[0], "按摩椅", "", false, false, 5, 4f, 1, null);
        PaymentActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("extra_product", p).putExtra("extra_quantity", 3));
        assertEquals("按摩椅", pay.binding.tvProductName.getText().toString());
        assertEquals("¥19.90 × 3", pay.binding.tvProductPrice.getText().toString());
        assertEquals("¥59.70", pay.binding.tvTotalPrice.getText().toString());
        waitFor(() -> "张三".equals(pay.binding.tvReceiverName.getText().toString()));

        // The address row starts AddressListActivity for a result with request code 100. The test
        // builds that activity from the same intent, taps the 李四 row wherever the list placed it,
        // and feeds the book's result intent back to pay.
        pay.binding.llAddressSelection.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        waitFor(() -> book.addresses.size() == 2);
        row(book.binding.rvAddresses, book.addresses.get(0).getReceiverName().equals("李四") ? 0 : 1).performClick();
        shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("李四", pay.selectedAddress.getReceiverName());
        assertEquals("李四", pay.binding.tvReceiverName.getText().toString());
    }

    @Test
    public void itStaysUnpaidUnlessTheResultBroadcastSaysSuccess() throws Exception {
        // No address exists yet, so confirming stops at the select-address toast.
        PaymentActivity pay = open(payIntentFromOrders());
        pay.binding.btnConfirmPayment.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        address("张三", true);
        PaymentActivity withAddress = open(payIntentFromOrders());
        waitFor(() -> withAddress.selectedAddress != null);
        // Here the address is set, but no WeChat package is installed and wxApi is null, so the
        // failure toast appears and nothing is started.
        withAddress.binding.btnConfirmPayment.performClick(); // no WeChat app on the host
        assertEquals("支付失败：未安装微信应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withAddress).getNextStartedActivity());

        String action = "com.cyrivo.blsmy01.PAYMENT_RESULT";
        String pkg = withAddress.getPackageName();
        // The broadcast is limited to the app's own package; a message extra is shown after the
        // failure prefix, and the screen stays open.
        withAddress.sendBroadcast(new Intent(action).setPackage(pkg).putExtra("message", "用户取消"));
        // idle() delivers the broadcast, which is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败：用户取消", ShadowToast.getTextOfLatestToast());
        assertFalse(withAddress.isFinishing());

        // Only success=true produces the success toast and finishes the activity.
        withAddress.sendBroadcast(new Intent(action).setPackage(pkg).putExtra("success", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withAddress.isFinishing());
    }
}

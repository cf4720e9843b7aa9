/*
 * Robolectric tests of ProductDetailActivity, opened either with a whole Product in extra_product
 * or with just extra_product_id, which it then loads in the background. Tests drive the quantity
 * buttons, buy-now into PaymentActivity, and add-to-cart, checked against the cart row read back
 * through cartDao. They also check where the shop button sends each kind of address. The database
 * singleton is cleared after each test so cart rows do not carry over.
 */
package com.cyrivo.blsmy01.shop;

import static com.cyrivo.blsmy01.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.cyrivo.blsmy01.account.StandInCase;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.ui.PaymentActivity;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;
import com.cyrivo.blsmy01.ui.EcommerceWebViewActivity;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Jobs 3 to 5: product detail, add to cart and the product's shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductDetailTest extends StandInCase {
    @After
    public void dropDatabase() {
        AppDatabase.instance = null;
    }

    /**
     * All tests use product id 7 priced 19.9; only the stock and the shop address vary, and
     * cartRow() looks up the same id.
     */
    private static Product product(int stock, String shop) {
        return new Product(7, "按摩椅", "desc", 19.9f, 29.9f, null, new String[0], "按摩椅", "零重力",
                false, false, stock, 4.5f, 12, shop);
    }

    private static ProductDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    private static Intent given(Product p) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product", p);
    }

    /**
     * Reads on a separate thread and blocks until the row, or null, comes back.
     */
    private static CartItem cartRow() throws Exception {
        return Executors.newSingleThreadExecutor().submit(
                () -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cartDao().getByProductId(7)).get();
    }

    @Test
    public void showsTheGivenProductOrFetchesItById() throws Exception {
        ProductDetailActivity given = open(given(product(5, null)));
        assertEquals("按摩椅", given.binding.tvProductName.getText().toString());
        assertEquals("¥19.90", given.binding.tvProductPrice.getText().toString());
        assertEquals("库存：5", given.binding.tvProductStock.getText().toString());

        // Without a Product the screen fetches by id; the name and stock checked here come from
        // what that lookup returns for 106.
        ProductDetailActivity byId = open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("extra_product_id", 106));
        waitFor(() -> byId.product != null);
        assertEquals("全身零重力按摩椅", byId.binding.tvProductName.getText().toString());
        assertEquals("库存：15", byId.binding.tvProductStock.getText().toString());
    }

    @Test
    public void unknownIdOrNoExtraIsRefused() throws Exception {
        // An id the lookup does not know leaves product null and shows the load-failure toast;
        // with neither extra, the screen finishes straight away.
        ProductDetailActivity byId = open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("extra_product_id", 999));
        waitFor(() -> byId.getString(R.string.load_product_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(byId.product);
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)).isFinishing());
    }

    @Test
    public void quantityStaysWithinOneAndStock() {
        // With stock 2: minus at 1 keeps 1, the first plus gives 2, and the second plus is refused
        // with the max-stock toast, so quantity stays 2.
        ProductDetailActivity a = open(given(product(2, null)));
        a.binding.btnMinus.performClick();
        assertEquals("1", a.binding.tvQuantity.getText().toString());
        a.binding.btnPlus.performClick();
        a.binding.btnPlus.performClick();
        assertEquals(2, a.quantity);
        assertEquals("2", a.binding.tvQuantity.getText().toString());
        assertEquals("已达到最大库存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOpensPaymentWithTheProductAndQuantity() {
        ProductDetailActivity a = open(given(product(5, null)));
        a.binding.btnPlus.performClick(); // 2
        a.binding.btnBuyNow.performClick();
        // The started intent goes straight into PaymentActivity: 19.90 × 2 = ¥39.80. The fresh
        // database has no address, so confirming asks for one.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("按摩椅", pay.binding.tvProductName.getText().toString());
        assertEquals("¥19.90 × 2", pay.binding.tvProductPrice.getText().toString());
        assertEquals("¥39.80", pay.binding.tvTotalPrice.getText().toString());
        pay.binding.btnConfirmPayment.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartInsertsRaisesAndRefusesPastStock() throws Exception {
        ProductDetailActivity a = open(given(product(5, null)));
        a.binding.btnPlus.performClick(); // 2
        // The first add inserts a row with quantity 2 and the product's stock and price, and the
        // second raises it to 4. A third would reach 6, past stock 5, so it is refused and the row
        // stays at 4.
        a.binding.btnAddToCart.performClick();
        waitFor(() -> "已加入购物车，数量：2".equals(ShadowToast.getTextOfLatestToast()));
        CartItem row = cartRow();
        assertEquals(2, row.getQuantity());
        assertEquals(5, row.getStock());
        assertEquals(19.9, row.getPrice(), 1e-4);

        a.binding.btnAddToCart.performClick();
        waitFor(() -> "购物车已更新，数量：4".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, cartRow().getQuantity());

        a.binding.btnAddToCart.performClick();
        waitFor(() -> "超出库存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, cartRow().getQuantity());
    }

    @Test
    public void shopAddressOpensInTheWebViewOrTheBrowser() {
        // An ordinary shop address opens the in-app EcommerceWebViewActivity with a url extra.
        ProductDetailActivity a = open(given(product(5, "https://shop.example.com/item/7")));
        a.binding.btnBuyTmall.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(EcommerceWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example.com/item/7", web.getStringExtra("url"));

        // A marketplace item address is handed instead to an ACTION_VIEW intent with no package
        // set, leaving the choice of app to the system.
        ProductDetailActivity tb = open(given(product(5, "https://item.taobao.com/item.htm?id=7")));
        tb.binding.btnBuyTmall.performClick();
        Intent browser = shadowOf(tb).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://item.taobao.com/item.htm?id=7"), browser.getData());
        assertNull(browser.getPackage());

        // A blank address starts nothing and shows a toast instead.
        ProductDetailActivity none = open(given(product(5, " ")));
        none.binding.btnBuyTmall.performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
        assertEquals("当前商品暂时下架", ShadowToast.getTextOfLatestToast());
    }
}

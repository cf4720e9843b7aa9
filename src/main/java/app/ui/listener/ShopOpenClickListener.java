/*
 * Shop button handler on the product detail screen that opens the product's shop link, choosing
 * the route by plain substring tests on the link. With no product it shows the product error
 * toast, and with a blank link it says the item is unavailable. Marketplace and short links try
 * two app packages in turn, then the system handler. One other host group tries the system handler
 * and then its app. Another opens its app's home or the link in the in-app web view, and every
 * other link opens in the in-app web view.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;
import com.cyrivo.blsmy01.ui.EcommerceWebViewActivity;

import app.toast.ToastUtils;
import app.util.AppUtils;

public final class ShopOpenClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ShopOpenClickListener(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Set from the two short-link hosts; it is one of the conditions that send a link to the
        // app sequence further down.
        boolean isTaobaoShortLink;
        ProductDetailActivity productDetailActivity = this.activity;
        if (productDetailActivity.product != null) {
            String shopAddress = productDetailActivity.product.getShopAddress();
            // trim() makes a link made only of spaces count as blank, so it stops here with the
            // unavailable toast.
            if (shopAddress == null || shopAddress.trim().isEmpty()) {
                Toast.makeText(productDetailActivity, "当前商品暂时下架", Toast.LENGTH_SHORT).show();
                return;
            }
            Product product = productDetailActivity.product;
            Log.e("EcommerceHelper", new StringBuilder("openProductShop: shopAddress=").append(product != null ? product.getShopAddress() : "null").toString());
            // With no product or link, it opens the store app's home through a fixed scheme
            // limited to that package. If the app is missing or the launch throws, the store's
            // website opens in the in-app web view instead.
            if (product == null || product.getShopAddress() == null || product.getShopAddress().isEmpty()) {
                if (AppUtils.isPackageInstalled(productDetailActivity, "com.tmall.wireless")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("tmall://page.tmall.com"));
                        intent.setPackage("com.tmall.wireless");
                        productDetailActivity.startActivity(intent);
                        return;
                    } catch (Exception ignored) {
                    }
                }
                EcommerceWebViewActivity.openWebView(productDetailActivity, "https://www.tmall.com", "天猫官方旗舰店");
                return;
            }
            String shopAddress2 = product.getShopAddress();
            // Title for the in-app web view; for example, a product named "X1" gives "X1 - 官方店铺".
            String shopTitle = product.getName() + " - 官方店铺";
            if (shopAddress2 != null && !shopAddress2.isEmpty()) {
                isTaobaoShortLink = shopAddress2.contains("m.tb.cn") || shopAddress2.contains("s.click.taobao.com");
            } else {
                isTaobaoShortLink = false;
            }
            // A link enters this block only when it fails every marketplace test. A link
            // containing a short-link host matches and skips ahead; one carrying only a host from
            // the next test reaches that test; one with no listed host ends in the web view.
            if (!isTaobaoShortLink && !shopAddress2.contains("tmall.com") && !shopAddress2.contains("taobao.com") && !shopAddress2.startsWith("tmall://") && !shopAddress2.startsWith("taobao://") && !shopAddress2.contains("tb.cn")) {
                if (shopAddress2.contains("jd.com") || shopAddress2.contains("jingdong.com")) {
                    String message = shopAddress2.isEmpty() ? "商品链接无效" : "请先安装京东App后再试";
                    if (shopAddress2.isEmpty()) {
                        ToastUtils.showToast(productDetailActivity, message);
                        return;
                    }
                    // Web links first go to the system VIEW handler with no package set; if that
                    // throws, the error is logged and the package-limited attempt below runs.
                    // Links with other schemes go straight to that attempt.
                    if (shopAddress2.startsWith("http://") || shopAddress2.startsWith("https://")) {
                        try {
                            productDetailActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(shopAddress2)));
                            return;
                        } catch (Exception e) {
                            Log.e("EcommerceHelper", "调用系统打开京东链接失败: " + shopAddress2, e);
                        }
                    }
                    // setPackage limits the intent to that app; if the app is absent or the launch
                    // throws, the install-app toast is the last step.
                    if (AppUtils.isPackageInstalled(productDetailActivity, "com.jingdong.app.mall")) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(shopAddress2));
                            intent.setPackage("com.jingdong.app.mall");
                            productDetailActivity.startActivity(intent);
                            return;
                        } catch (Exception e) {
                            Log.e("EcommerceHelper", "京东深度链接唤起失败: " + shopAddress2, e);
                        }
                    }
                    ToastUtils.showToast(productDetailActivity, message);
                    return;
                } else if (shopAddress2.contains("pinduoduo.com")) {
                    // Only the app's root scheme is opened, not the product link itself; without
                    // the app, or when the launch throws, the link opens in the in-app web view.
                    if (AppUtils.isPackageInstalled(productDetailActivity, "com.xunmeng.pinduoduo")) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("pinduoduo://"));
                            intent.setPackage("com.xunmeng.pinduoduo");
                            productDetailActivity.startActivity(intent);
                            return;
                        } catch (Exception ignored) {
                        }
                    }
                    EcommerceWebViewActivity.openWebView(productDetailActivity, shopAddress2, shopTitle);
                    return;
                } else {
                    EcommerceWebViewActivity.openWebView(productDetailActivity, shopAddress2, shopTitle);
                    return;
                }
            }
            Log.d("EcommerceHelper", "openTaobaoApp called with URL: " + shopAddress2);
            String processedUrl = (shopAddress2 == null || shopAddress2.isEmpty() || (!shopAddress2.startsWith("http://") && !shopAddress2.startsWith("https://"))) ? shopAddress2 : (shopAddress2.contains("m.tb.cn") || shopAddress2.contains("tb.cn")) ? shopAddress2 : shopAddress2;
            Log.d("EcommerceHelper", "Processed URL: " + processedUrl);
            // opened records success across three tries in order: the first app package, the
            // second app package, then the system handler. Each later try runs only if the earlier
            // ones failed.
            boolean opened = false;
            // Limiting the intent to the package makes startActivity throw when that app cannot
            // handle the URI; the exception is logged and the next try runs.
            if (AppUtils.isPackageInstalled(productDetailActivity, "com.taobao.taobao")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(processedUrl));
                    intent.setPackage("com.taobao.taobao");
                    productDetailActivity.startActivity(intent);
                    Log.d("EcommerceHelper", "Successfully opened Taobao App");
                    opened = true;
                } catch (Exception e) {
                    Log.e("EcommerceHelper", "Error opening Taobao App: " + e.getMessage());
                }
            } else {
                Log.d("EcommerceHelper", "Taobao App not installed");
            }
            if (!opened) {
                if (AppUtils.isPackageInstalled(productDetailActivity, "com.tmall.wireless")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(processedUrl));
                        intent.setPackage("com.tmall.wireless");
                        productDetailActivity.startActivity(intent);
                        Log.d("EcommerceHelper", "Successfully opened Tmall App");
                        opened = true;
                    } catch (Exception e) {
                        Log.e("EcommerceHelper", "Error opening Tmall App: " + e.getMessage());
                    }
                } else {
                    Log.d("EcommerceHelper", "Tmall App not installed");
                }
            }
            if (!opened) {
                try {
                    // No package is set here, so any installed app or browser registered for the
                    // URI may take it.
                    productDetailActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(processedUrl)));
                    Log.d("EcommerceHelper", "Successfully opened URL with system handler");
                    opened = true;
                } catch (Exception e) {
                    Log.e("EcommerceHelper", new StringBuilder("Error opening URL with system handler: ").append(e.getMessage()).toString());
                }
            }
            if (!opened) {
                Log.d("EcommerceHelper", "All attempts to open Taobao/Tmall App failed");
            }
            // The toast appears only after all three tries fail.
            if (!opened) {
                ToastUtils.showToast(productDetailActivity, "请检查是否下载了天猫App");
            }
        } else {
            Toast.makeText(productDetailActivity, R.string.product_error, Toast.LENGTH_SHORT).show();
        }
    }
}

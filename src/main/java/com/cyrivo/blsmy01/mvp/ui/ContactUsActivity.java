/*
 * Supplies a contact page to BaseWebActivity through overrides: a page address, a title, a
 * self-contained HTML document with inline styles, and the layout to inflate.
 */
package com.cyrivo.blsmy01.mvp.ui;

import com.cyrivo.blsmy01.R;

import app.ui.listener.BaseWebActivity;

/**
 * 联系我们界面
 */
public class ContactUsActivity extends BaseWebActivity {

    @Override
    public String getContentUrl() {
        return "https://www.company.example/ContactUs/index.html";
    }

    @Override
    public String getTitleText() {
        return "联系我们";
    }

    @Override
    public String getHtmlContent() {
        // A complete page with its own CSS and a viewport tag that sizes it to the device width,
        // so it needs no external stylesheet. Email and phone entries are written as mailto and
        // tel links.
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><title>联系我们</title><style>body { font-family: 'Microsoft YaHei', sans-serif; line-height: 1.8; margin: 20px; color: #333; font-size: 16px; }h1 { color: #1a73e8; border-bottom: 2px solid #1a73e8; padding-bottom: 12px; margin-bottom: 25px; }.contact-card { background: #f8f9fa; border-radius: 12px; padding: 24px; margin: 20px 0; }.contact-item { display: flex; align-items: center; margin-bottom: 18px; font-size: 15px; }.contact-label { color: #666; min-width: 60px; font-weight: 600; }.contact-value { color: #333; }.contact-value a { color: #1a73e8; text-decoration: none; }.divider { height: 1px; background: #e0e0e0; margin: 20px 0; }.service-time { color: #999; font-size: 13px; margin-top: 8px; }</style></head><body><h1>联系我们</h1><p>感谢您使用示例健康App！如有任何问题或建议，请通过以下方式联系我们：</p><div class=\"contact-card\"><div class=\"contact-item\"><span class=\"contact-label\">邮箱：</span><span class=\"contact-value\"><a href=\"mailto:service@contact.example\">service@contact.example</a></span></div><div class=\"contact-item\"><span class=\"contact-label\">电话：</span><span class=\"contact-value\"><a href=\"tel:4000000000\">400-000-0000</a></span></div><div class=\"service-time\">工作日 09:00 - 12:00&nbsp;&nbsp;13:30 - 18:00</div><div class=\"divider\"></div><div class=\"contact-item\"><span class=\"contact-label\">地址：</span><span class=\"contact-value\">示例市示例区示例大道1号示例中心1号楼101</span></div></div><p style=\"color: #999; font-size: 13px; margin-top: 30px;\">示例健康App 版权所有</p></body></html>";
    }

    @Override
    public int getLayoutId() {
        // Reuses the privacy-policy layout, so that layout must contain whatever views
        // BaseWebActivity expects.
        return R.layout.activity_privacy_policy;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back key.
        onBackPressed();
        return true;
    }
}

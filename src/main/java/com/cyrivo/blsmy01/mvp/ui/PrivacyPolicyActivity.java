/*
 * Shows the in-app privacy policy screen by filling in the hooks of a web-page base activity: a
 * fixed title, a fixed remote address, a complete inline HTML page and a layout resource. Each
 * hook returns a constant, so what the screen shows never depends on any state held by this class.
 * The base activity decides how the address and the inline page are used. Up navigation is routed
 * to the ordinary back behaviour, so both exits leave the screen the same way.
 */
package com.cyrivo.blsmy01.mvp.ui;

import com.cyrivo.blsmy01.R;

import app.ui.listener.BaseWebActivity;

/**
 * Holds no fields, so rotating or recreating the activity needs no saved state. All content comes
 * from the overridden getters below.
 */
public class PrivacyPolicyActivity extends BaseWebActivity {
    @Override
    public String getTitleText() {
        // The same text is written again inside the title tag of the inline HTML. Changing one
        // does not update the other.
        return "隐私政策";
    };

    /**
     * Returns the same constant on every call. Changing the policy text here does not change
     * whatever that address serves.
     */
    @Override
    public String getContentUrl() {
        // 使用固定的隐私政策 URL
        return "https://api.yunfan-health.example/privacy";
    };

    /**
     * Every piece of this expression is a string literal, so Java folds it into one compile-time
     * constant. No concatenation runs when the method is called, and each call yields the same
     * string.
     */
    @Override
    public String getHtmlContent() {
        // The page is self-contained: styles are embedded in a style block and nothing is loaded
        // from elsewhere, so it can render without network access. The UTF-8 charset meta keeps
        // the Chinese text from being misread. The viewport meta scales the page to the device
        // width. Sections use the section class for spacing, and the single risk notice uses the
        // highlight class. New content must keep escaped double quotes inside the Java literal, as
        // the existing attributes do.
        return "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<title>隐私政策</title>" +
                "<style>" +
                "body { font-family: 'Microsoft YaHei', sans-serif; line-height: 1.8; margin: 20px; color: #333; font-size: 15px; }" +
                "h1 { color: #1a73e8; border-bottom: 2px solid #1a73e8; padding-bottom: 12px; margin-bottom: 25px; font-size: 22px; }" +
                "h2 { color: #1a73e8; margin-top: 30px; margin-bottom: 15px; font-size: 17px; font-weight: 600; }" +
                "h3 { color: #333; margin-top: 20px; margin-bottom: 10px; font-size: 15px; font-weight: 600; }" +
                "p { margin-bottom: 15px; text-align: justify; }" +
                "ul { margin-left: 24px; margin-bottom: 15px; }" +
                "li { margin-bottom: 10px; text-align: justify; }" +
                ".highlight { background-color: #f8f9fa; padding: 15px; border-left: 4px solid #1a73e8; margin: 20px 0; border-radius: 0 4px 4px 0; }" +
                ".important { color: #d93026; font-weight: 600; }" +
                ".section { margin-bottom: 25px; }" +
                "footer { margin-top: 40px; padding-top: 20px; border-top: 1px solid #eee; color: #666; font-size: 13px; }" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<h1>云帆App隐私政策</h1>" +
                "<p><strong>生效日期：2024年1月1日</strong></p>" +
                "<div class=\"section\">" +
                "<h2>一、引言</h2>" +
                "<p>欢迎使用云帆App（以下简称\"本App\"或\"我们\"）！我们深知个人信息对您的重要性，致力于保护您的个人信息安全与隐私权益。本隐私政策旨在向您说明我们如何收集、使用、存储、共享和保护您的个人信息，以及您享有的相关权利。</p>" +
                "<p>使用本App即表示您同意我们按照本隐私政策处理您的个人信息。如您不同意本隐私政策，请停止使用本App。</p>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>二、我们收集的信息</h2>" +
                "<p>为了向您提供更好的服务，我们会收集以下类型的信息：</p>" +
                "<h3>2.1 账户注册信息</h3>" +
                "<ul>" +
                "<li><strong>基本身份信息：</strong>用户名、手机号码、电子邮箱、密码（加密存储）</li>" +
                "<li><strong>身份验证信息：</strong>短信验证码、邮箱验证码</li>" +
                "</ul>" +
                "<h3>2.2 健康数据</h3>" +
                "<ul>" +
                "<li><strong>生理指标：</strong>心率、血压、血氧饱和度、体温、睡眠质量、步数、运动轨迹</li>" +
                "<li><strong>健康记录：</strong>体检报告、用药记录、健康目标设置</li>" +
                "<li><strong>设备数据：</strong>智能手表、健康监测设备的连接信息和数据同步</li>" +
                "</ul>" +
                "<h3>2.3 设备与系统信息</h3>" +
                "<ul>" +
                "<li><strong>设备信息：</strong>设备型号、操作系统版本、设备唯一标识符（IMEI/Android ID）</li>" +
                "<li><strong>网络信息：</strong>IP地址、网络类型、蓝牙连接状态</li>" +
                "<li><strong>应用信息：</strong>App版本号、使用频率、功能使用记录</li>" +
                "</ul>" +
                "<h3>2.4 位置信息</h3>" +
                "<p>仅在您授权的情况下，我们可能收集您的地理位置信息，用于：</p>" +
                "<ul>" +
                "<li>运动轨迹记录和距离计算</li>" +
                "<li>天气信息推送</li>" +
                "<li>本地化服务优化</li>" +
                "</ul>" +
                "<h3>2.5 日志信息</h3>" +
                "<p>我们会自动记录您使用本App的相关日志，包括：</p>" +
                "<ul>" +
                "<li>访问时间、页面浏览记录、功能使用情况</li>" +
                "<li>错误日志、崩溃记录</li>" +
                "</ul>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>三、信息使用方式</h2>" +
                "<p>我们将收集的信息用于以下目的：</p>" +
                "<ul>" +
                "<li><strong>提供服务：</strong>实现健康监测、设备管理、数据同步等核心功能</li>" +
                "<li><strong>个性化体验：</strong>根据您的健康数据提供个性化健康建议和分析报告</li>" +
                "<li><strong>服务优化：</strong>分析用户行为，改进产品功能和用户体验</li>" +
                "<li><strong>安全保障：</strong>检测和防范欺诈行为、保障账户安全</li>" +
                "<li><strong>客户支持：</strong>响应您的咨询和投诉，提供技术支持</li>" +
                "<li><strong>合规要求：</strong>遵守法律法规，履行法律义务</li>" +
                "</ul>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>四、信息共享与披露</h2>" +
                "<p>我们严格保护您的个人信息，不会向任何无关第三方出售、出租或公开您的个人信息。仅在以下情况下，我们可能共享您的信息：</p>" +
                "<h3>4.1 获得您的明确同意</h3>" +
                "<p>在您明确授权的情况下，我们可能与第三方共享您指定的信息。</p>" +
                "<h3>4.2 法律法规要求</h3>" +
                "<p>根据法律法规、司法程序、政府命令或监管要求，我们可能披露您的信息。</p>" +
                "<h3>4.3 保护合法权益</h3>" +
                "<p>为保护我们、用户或公众的合法权益，在合理必要的情况下，我们可能披露相关信息。</p>" +
                "<h3>4.4 第三方服务提供商</h3>" +
                "<p>我们可能使用第三方服务提供商来协助提供服务，如云存储、数据分析等。这些服务商仅能在提供服务所需的范围内访问您的信息，并需遵守严格的保密协议。</p>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>五、数据安全保护</h2>" +
                "<p>我们采用多层次的安全措施保护您的数据安全：</p>" +
                "<ul>" +
                "<li><strong>数据加密：</strong>数据传输采用SSL/TLS加密，数据存储采用AES-256加密</li>" +
                "<li><strong>访问控制：</strong>严格的权限管理，仅授权人员可访问必要数据</li>" +
                "<li><strong>安全审计：</strong>定期安全审计和漏洞检测</li>" +
                "<li><strong>应急响应：</strong>建立数据泄露应急响应机制</li>" +
                "</ul>" +
                "<p class=\"highlight\">请注意，尽管我们采取了严格的安全措施，但互联网传输和存储始终存在一定的安全风险，我们无法保证数据的绝对安全。</p>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>六、您的权利</h2>" +
                "<p>根据相关法律法规，您享有以下权利：</p>" +
                "<ul>" +
                "<li><strong>访问权：</strong>您可以访问、查看您的个人信息</li>" +
                "<li><strong>更正权：</strong>您可以更正或补充不准确的个人信息</li>" +
                "<li><strong>删除权：</strong>您可以请求删除您的个人信息</li>" +
                "<li><strong>撤回同意：</strong>您可以撤回对某些信息收集的同意</li>" +
                "<li><strong>数据导出：</strong>您可以请求获取您的个人数据副本</li>" +
                "<li><strong>账户注销：</strong>您可以随时注销您的账户</li>" +
                "</ul>" +
                "<p>如需行使以上权利，请通过本政策第九条提供的联系方式联系我们。</p>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>七、第三方服务</h2>" +
                "<p>本App可能包含第三方服务或链接，如：</p>" +
                "<ul>" +
                "<li>地图服务、支付服务、分享功能</li>" +
                "<li>第三方SDK（如微信支付、支付宝支付）</li>" +
                "</ul>" +
                "<p>这些第三方服务有其独立的隐私政策，我们不对其隐私实践负责。建议您查看相关第三方的隐私政策。</p>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>八、隐私政策更新</h2>" +
                "<p>我们可能根据业务发展或法律法规变化更新本隐私政策。更新后的政策将在App内发布，并通过推送通知或弹窗提醒您。</p>" +
                "<p>继续使用本App即表示您接受更新后的隐私政策。</p>" +
                "</div>" +
                "<div class=\"section\">" +
                "<h2>九、联系我们</h2>" +
                "<p>如果您对本隐私政策有任何疑问或建议，或需要行使您的权利，请联系我们：</p>" +
                "<ul>" +
                "<li><strong>邮箱：</strong>privacy@yunfan-health.example</li>" +
                "<li><strong>电话：</strong>400-000-0000（工作日 09:00 - 12:00   13:30 - 18:00）</li>" +
                "<li><strong>地址：</strong>示例市示例区示例大道1号示例中心1号楼101</li>" +
                "</ul>" +
                "</div>" +
                "<footer>" +
                "<p>云帆App 版权所有 © 2024</p>" +
                "<p>本隐私政策解释权归云帆所有</p>" +
                "</footer>" +
                "</body>" +
                "</html>";
    };

    /**
     * Points the base activity at a layout resource that must exist in the app's resources under
     * this name. Without it, the build fails because the generated id would be missing. Any views
     * that the base activity looks up are expected to be in that layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    /**
     * Runs when the user taps the Up arrow in the app bar.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Delegating to back handling makes Up behave exactly like the system back action. The
        // activity therefore closes, or the base class's own back logic runs, with no separate
        // parent screen configured.
        onBackPressed();
        // Returning true reports that the Up event was handled, so no further default Up
        // navigation is attempted after onBackPressed.
        return true;
    }
}

/*
 * Displays the user agreement on a screen built on BaseWebActivity by overriding its hooks: a
 * layout id, a fixed title, a fixed remote address and a full HTML page built in memory. The class
 * keeps no fields, and each override returns either a constant or a newly built string, so they
 * can be called in any order and any number of times. The toolbar's Up button is sent to the
 * ordinary back handling, so both ways of leaving the screen behave the same.
 */
package com.cyrivo.blsmy01.mvp.ui;

import com.cyrivo.blsmy01.R;

import app.ui.listener.BaseWebActivity;

public class UserAgreementActivity extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        // The id comes from the module's generated R class, so a layout file with this exact name
        // must exist in the module's resources or the build fails.
        return R.layout.activity_user_agreement;
    }

    @Override
    public String getTitleText() {
        // Hard-coded instead of read from a string resource, so the title stays in Chinese
        // whatever the device language is. It matches the title element written into the page by
        // getHtmlContent, so change both together.
        return "用户协议";

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Delegating to onBackPressed means Up runs exactly the same path as the hardware or
        // gesture back action, including any back handling added later.
        onBackPressed();
        // Returning true tells the AppCompat framework the Up navigation was handled here, so it
        // does not try a parent-activity navigation of its own.
        return true;
    }

    @Override
    public String getContentUrl() {
        // The address is a compile-time constant, so pointing the screen at a different terms page
        // needs a new build. Nothing in this class checks that the remote page and the inline HTML
        // below say the same thing.
        return "https://api.chenxi.example/terms";
    }

    @Override
    public String getHtmlContent() {
        // Builds a complete page on every call, with the styles inline and no external stylesheet
        // or script. Text is appended verbatim with no escaping, so any new '<', '>' or '&' in
        // clause text must be written as an entity, as '&copy;' is in the footer.
        StringBuilder html = new StringBuilder();
        // The doctype makes the web view render in standards mode, so the margins and line heights
        // below apply as written rather than under quirks rules.
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        // Declares the encoding so the Chinese text in the page is decoded correctly.
        html.append("<meta charset=\"UTF-8\">");
        // Sets the layout width to the device width at scale 1, so the 15px body text is not
        // shrunk to a desktop-sized viewport on a phone.
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">");
        html.append("<title>用户协议</title>");
        html.append("<style>");
        // Body text is 15px at 1.8 line height; the h3 rule below uses the same size and tells
        // subheadings apart only by weight and spacing.
        html.append("body { font-family: 'Microsoft YaHei', sans-serif; line-height: 1.8; margin: 20px; color: #333; font-size: 15px; }");
        html.append("h1 { color: #4CAF50; border-bottom: 2px solid #4CAF50; padding-bottom: 12px; margin-bottom: 25px; font-size: 22px; }");
        html.append("h2 { color: #4CAF50; margin-top: 30px; margin-bottom: 15px; font-size: 17px; font-weight: 600; }");
        html.append("h3 { color: #333; margin-top: 20px; margin-bottom: 10px; font-size: 15px; font-weight: 600; }");
        html.append("p { margin-bottom: 15px; text-align: justify; }");
        html.append("ul { margin-left: 24px; margin-bottom: 15px; }");
        html.append("li { margin-bottom: 10px; text-align: justify; }");
        // Used once, around the medical disclaimer in section seven, to set that notice apart with
        // a grey box and a green left bar.
        html.append(".highlight { background-color: #f8f9fa; padding: 15px; border-left: 4px solid #4CAF50; margin: 20px 0; border-radius: 0 4px 4px 0; }");
        html.append(".important { color: #d93026; font-weight: 600; }");
        // Each numbered clause is wrapped in a div with this class, which provides the 25px gap
        // between sections; a new section should use the same wrapper to keep the spacing even.
        html.append(".section { margin-bottom: 25px; }");
        html.append(".article-title { font-weight: 600; margin-top: 15px; margin-bottom: 10px; }");
        html.append("footer { margin-top: 40px; padding-top: 20px; border-top: 1px solid #eee; color: #666; font-size: 13px; }");
        html.append("</style>");
        html.append("</head>");
        // Sections follow in a fixed order, and their numbers are typed into the heading text
        // rather than generated. Inserting or removing a section means renumbering every later h2
        // and the matching h3 prefixes by hand.
        html.append("<body>");

        // 标题
        html.append("<h1>晨曦App用户服务协议</h1>");
        // The effective-date line is plain text and is not updated automatically when clauses
        // change.
        html.append("<p><strong>生效日期：2024年1月1日</strong></p>");

        // 一、协议概述
        html.append("<div class=\"section\">");
        // Top-level clauses use h2 with Chinese numerals, while subclauses use h3 with decimal
        // numbers such as 3.1, which repeat the parent section's position.
        html.append("<h2>一、协议概述</h2>");
        html.append("<p>欢迎使用晨曦App（以下简称\"本App\"或\"服务\"）！本用户服务协议（以下简称\"本协议\"）是您与晨曦（以下简称\"我们\"或\"公司\"）之间关于使用本App的法律协议。</p>");
        html.append("<p>请您在注册或使用本服务前，仔细阅读本协议的全部内容。您注册、登录或使用本服务的行为，即表示您已充分阅读、理解并同意接受本协议的约束。</p>");
        html.append("<p>如果您不同意本协议的任何条款，请不要使用本服务。</p>");
        html.append("</div>");

        // 二、服务内容
        html.append("<div class=\"section\">");
        html.append("<h2>二、服务内容</h2>");
        html.append("<p>本App是一款专业的健康监测和管理应用，为您提供以下服务：</p>");
        html.append("<ul>");
        html.append("<li><strong>健康数据监测：</strong>支持心率、血压、血氧、睡眠等健康指标的记录与分析</li>");
        html.append("<li><strong>智能设备连接：</strong>支持蓝牙智能手表、健康监测设备的连接与管理</li>");
        html.append("<li><strong>健康报告生成：</strong>根据您的健康数据生成个性化健康报告</li>");
        html.append("<li><strong>健康建议推送：</strong>基于数据分析提供健康改善建议</li>");
        html.append("<li><strong>健康社区：</strong>用户交流、健康知识分享</li>");
        html.append("<li><strong>在线客服：</strong>提供AI智能客服和人工客服支持</li>");
        html.append("</ul>");
        html.append("<p>我们有权根据业务发展需要，对服务内容进行调整或更新。</p>");
        html.append("</div>");

        // 三、用户注册与账户管理
        html.append("<div class=\"section\">");
        html.append("<h2>三、用户注册与账户管理</h2>");
        // The decimal prefix must match the Chinese numeral of the enclosing h2; for example,
        // moving this section to fifth place means changing 3.1 to 5.1.
        html.append("<h3>3.1 账户注册</h3>");
        html.append("<p>您需要注册账户才能使用本App的完整功能。注册时，您需要提供真实、准确的信息，包括手机号码、用户名等。</p>");
        html.append("<p>您应当确保注册信息的真实性和准确性，如信息发生变更，应及时更新。</p>");

        html.append("<h3>3.2 账户安全</h3>");
        html.append("<p>您应妥善保管您的账户密码和验证码，不得向任何第三方泄露。</p>");
        html.append("<p>如发现账户异常或密码泄露，应立即联系我们进行处理。</p>");
        html.append("<p>因您自身原因导致账户被盗用或信息泄露，我们不承担责任。</p>");

        html.append("<h3>3.3 账户注销</h3>");
        html.append("<p>您可以随时申请注销账户。账户注销后，您的数据将按照隐私政策的规定进行处理。</p>");
        html.append("</div>");

        // 四、用户权利与义务
        html.append("<div class=\"section\">");
        html.append("<h2>四、用户权利与义务</h2>");
        html.append("<h3>4.1 用户权利</h3>");
        html.append("<ul>");
        html.append("<li><strong>使用权：</strong>在遵守本协议的前提下，使用本App提供的各项功能</li>");
        html.append("<li><strong>数据控制权：</strong>管理、查看、导出您的个人健康数据</li>");
        html.append("<li><strong>建议权：</strong>向我们反馈意见和建议</li>");
        html.append("<li><strong>申诉权：</strong>对服务问题提出申诉</li>");
        html.append("</ul>");

        html.append("<h3>4.2 用户义务</h3>");
        html.append("<ul>");
        html.append("<li><strong>遵守法律：</strong>遵守中华人民共和国法律法规和相关国际公约</li>");
        html.append("<li><strong>遵守协议：</strong>遵守本协议及我们发布的其他规则</li>");
        html.append("<li><strong>真实信息：</strong>提供真实、准确的注册信息</li>");
        html.append("<li><strong>文明使用：</strong>不得利用本服务从事违法或不道德行为</li>");
        html.append("<li><strong>保护隐私：</strong>尊重他人隐私，不泄露他人信息</li>");
        html.append("</ul>");
        html.append("</div>");

        // 五、服务规则
        html.append("<div class=\"section\">");
        html.append("<h2>五、服务规则</h2>");
        html.append("<p>在使用本服务时，您应遵守以下规则：</p>");
        html.append("<ul>");
        html.append("<li>不得利用本服务发布违法信息、垃圾信息或骚扰他人</li>");
        html.append("<li>不得利用本服务进行商业广告或推广活动（除非获得我们的书面许可）</li>");
        html.append("<li>不得恶意攻击、破解或损害本服务的安全和稳定性</li>");
        html.append("<li>不得擅自修改、复制或传播本App的软件代码</li>");
        html.append("<li>不得将本服务用于任何非法目的</li>");
        html.append("</ul>");
        html.append("</div>");

        // 六、知识产权
        html.append("<div class=\"section\">");
        html.append("<h2>六、知识产权</h2>");
        html.append("<p>本App的所有知识产权，包括但不限于：</p>");
        html.append("<ul>");
        html.append("<li><strong>软件著作权：</strong>App的源代码、程序、界面设计</li>");
        html.append("<li><strong>商标权：</strong>\"晨曦\"及相关标识</li>");
        html.append("<li><strong>内容版权：</strong>健康知识、文章、图片等</li>");
        html.append("<li><strong>专利：</strong>相关技术专利</li>");
        html.append("</ul>");
        html.append("<p>以上知识产权均归公司所有，受中华人民共和国知识产权法保护。</p>");
        html.append("<p>未经公司书面许可，您不得复制、传播、修改或使用上述知识产权。</p>");
        html.append("</div>");

        // 七、免责声明
        html.append("<div class=\"section\">");
        html.append("<h2>七、免责声明</h2>");
        html.append("<div class=\"highlight\">");
        // The escaped Java strings hold raw HTML, so the strong tag here is markup, not visible
        // text; literal angle brackets in new wording must be written as entities.
        html.append("<p><strong>重要提示：</strong>本App提供的健康数据仅供参考，不能替代专业医疗诊断。如有健康问题，请及时咨询专业医生。</p>");
        html.append("</div>");
        html.append("<p>我们不对以下情况承担责任：</p>");
        html.append("<ul>");
        html.append("<li><strong>数据误差：</strong>健康监测数据可能存在一定误差，仅供参考</li>");
        html.append("<li><strong>用户操作：</strong>因用户操作不当导致的损失</li>");
        html.append("<li><strong>不可抗力：</strong>因自然灾害、战争、网络故障等不可抗力导致的服务中断</li>");
        html.append("<li><strong>第三方服务：</strong>第三方服务提供商的服务问题</li>");
        html.append("<li><strong>设备故障：</strong>用户设备硬件或软件故障导致的数据丢失</li>");
        html.append("</ul>");
        html.append("<p>本App不提供医疗诊断服务，不构成医疗建议。</p>");
        html.append("</div>");

        // 八、服务变更与终止
        html.append("<div class=\"section\">");
        html.append("<h2>八、服务变更与终止</h2>");
        html.append("<h3>8.1 服务变更</h3>");
        html.append("<p>我们有权根据业务发展需要，变更或终止部分或全部服务。重大变更将提前通知用户。</p>");

        html.append("<h3>8.2 服务终止</h3>");
        html.append("<p>如您违反本协议或相关规则，我们有权暂停或终止您的账户和服务。</p>");
        html.append("<p>账户终止后，您将无法使用本服务，但我们仍需保留相关数据以履行法律义务。</p>");
        html.append("</div>");

        // 九、协议修改
        html.append("<div class=\"section\">");
        html.append("<h2>九、协议修改</h2>");
        html.append("<p>我们有权根据法律法规变化或业务发展需要修改本协议。</p>");
        html.append("<p>修改后的协议将在App内发布，并通过推送通知或弹窗提醒您。</p>");
        html.append("<p>继续使用本服务即表示您接受修改后的协议。</p>");
        html.append("<p>如您不同意修改后的协议，请停止使用本服务。</p>");
        html.append("</div>");

        // 十、争议解决
        html.append("<div class=\"section\">");
        html.append("<h2>十、争议解决</h2>");
        html.append("<p>本协议的订立、执行和解释均适用中华人民共和国法律。</p>");
        html.append("<p>如发生争议，双方应首先通过友好协商解决。协商不成的，任何一方均可向公司所在地有管辖权的法院提起诉讼。</p>");
        html.append("</div>");

        // 十一、其他条款
        html.append("<div class=\"section\">");
        html.append("<h2>十一、其他条款</h2>");
        html.append("<ul>");
        html.append("<li><strong>通知方式：</strong>我们通过App推送、短信、邮件等方式向您发送通知</li>");
        html.append("<li><strong>协议完整性：</strong>本协议构成双方的完整协议，取代之前的口头或书面约定</li>");
        html.append("<li><strong>条款可分割性：</strong>如本协议任何条款被认定为无效，不影响其他条款的效力</li>");
        html.append("</ul>");
        html.append("</div>");

        // 十二、联系我们
        html.append("<div class=\"section\">");
        html.append("<h2>十二、联系我们</h2>");
        html.append("<p>如果您对本协议有任何疑问或建议，请联系我们：</p>");
        html.append("<ul>");
        // Contact details are literal text inside list items; they are not links, so tapping them
        // does nothing unless the surrounding web view does something with them.
        html.append("<li><strong>客服热线：</strong>400-000-0000（工作日 9:00-18:00）</li>");
        html.append("<li><strong>电子邮箱：</strong>support@chenxi.example</li>");
        html.append("<li><strong>公司地址：</strong>示例市示例区示例大道1号示例大厦</li>");
        html.append("</ul>");
        html.append("</div>");

        // 尾部信息
        html.append("<footer>");
        // The footer is styled smaller and grey by the footer rule in the stylesheet, and its top
        // border separates it from the last section.
        html.append("<p>&copy; 2026 Chenxi. All rights reserved.</p>");
        html.append("<p>本协议最终解释权归晨曦示例网络公司所有</p>");
        html.append("</footer>");

        html.append("</body>");
        html.append("</html>");

        // A new String is produced on each call and nothing is cached, so repeated calls cost a
        // full rebuild of the page.
        return html.toString();
    }

}

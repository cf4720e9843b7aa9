/*
 * Collects the fault codes of a fault frame next to a separate hasFault flag; formatFaultCodes
 * joins the codes for display.
 */
package app.bluetooth;

import java.util.ArrayList;
import java.util.List;

public class FaultFrame {

    // 故障代码列表
    public final List<Integer> faultCodes = new ArrayList<>();
    /**
     * Set separately from faultCodes; nothing here keeps it consistent with the list.
     */
    public boolean hasFault; // 是否存在故障

    // 格式化为字符串
    public String formatFaultCodes() {
        // An empty list gives ""; the codes [3, 7] give "3、7".
        if (faultCodes.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < faultCodes.size(); i++) {
            if (i > 0) sb.append("、");
            sb.append(faultCodes.get(i));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "FaultFrame{" +
                "hasFault=" + hasFault +
                ", faultCodes=" + formatFaultCodes() +  // 使用格式化方法
                '}';
    }
}

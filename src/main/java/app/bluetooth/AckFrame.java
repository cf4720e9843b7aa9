/*
 * Holds one parsed acknowledgement frame; toString prints both byte fields as unsigned hex.
 */
package app.bluetooth;

public class AckFrame {
    public boolean success;       // 是否成功
    public byte keyValue;      // 按键值
    public byte errorCode;     // 错误码


    @Override
    public String toString() {
        return "ResponseFrame{" +
                "success=" + success +
                ", keyValue=0x" + Integer.toHexString(keyValue & 0xFF) +
                ", errorCode=0x" + Integer.toHexString(errorCode & 0xFF) +
                '}';
    }
}

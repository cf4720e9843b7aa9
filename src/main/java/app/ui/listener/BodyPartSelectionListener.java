/*
 * Reacts to a body part picked on the 3D model by showing toasts. The first toast names the chosen
 * part, and the second shows either the massage command mapped to that part or a not-connected
 * notice. A null part means the selection was cleared. The command string is only placed in a
 * toast here.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.model.HumanBodyModel;
import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;
import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

/**
 * 3D 人体模型的身体部位选择回调：提示选中部位；设备已连接时提示对应的按摩指令，否则提示未连接。
 */
public class BodyPartSelectionListener implements HumanBodyGLSurfaceView.OnBodyPartSelectedListener {
    public final MassageChairControlActivity activity;

    public BodyPartSelectionListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBodyPartSelected(HumanBodyModel.BodyPart part) {
        if (part != null) {
            // 显示选中的部位信息
            Toast.makeText(activity, "已选择: " + part.getName(), Toast.LENGTH_SHORT).show();

            // A null device and a disconnected device both lead to the not-connected toast.
            Device device = activity.device;
            if (device != null && device.isConnected()) {
                // 根据选择的部位确定相应的按摩指令
                String massageCommand;
                // The mapping keys on the enum's declaration order, so reordering the BodyPart
                // constants changes which command each part gets. Ordinals 0 to 6 each have their
                // own command, and any later ordinal falls back to GENERAL_MASSAGE; for example,
                // ordinal 7 gives GENERAL_MASSAGE.
                switch (part.ordinal()) {
                    case 0:
                        massageCommand = "HEAD_MASSAGE";
                        break;
                    case 1:
                        massageCommand = "NECK_MASSAGE";
                        break;
                    case 2:
                        massageCommand = "SHOULDER_MASSAGE";
                        break;
                    case 3:
                        massageCommand = "BACK_MASSAGE";
                        break;
                    case 4:
                        massageCommand = "ARM_MASSAGE";
                        break;
                    case 5:
                        massageCommand = "LEG_MASSAGE";
                        break;
                    case 6:
                        massageCommand = "FOOT_MASSAGE";
                        break;
                    default:
                        massageCommand = "GENERAL_MASSAGE";
                        break;
                }
                Toast.makeText(activity, "发送按摩指令: " + part.getName() + " - " + massageCommand, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "设备未连接，无法发送指令", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "已取消选择", Toast.LENGTH_SHORT).show();
        }
    }
}

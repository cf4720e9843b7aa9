/*
 * Generates a seven-part human figure as unindexed triangle lists, with three floats per vertex,
 * and keeps per-vertex colours, normals and a selection flag for each part. The constructor calls
 * initializeModel, which passes each part's centre and size to a createUltraRealistic builder.
 * Those builders join ellipsoids and tapered cylinders. Each ellipsoid is sampled as a latitude
 * strip and turned into triangles by stripToTriangles. fillUltraRealisticSkinColor then colours
 * every vertex, and the BodyPartData constructor derives the normals from the finished vertices.
 * Selection is held per part and changes what getColors returns, while scale and the two rotation
 * angles are only stored here for callers to read.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 人体模型数据模型
 */
public class HumanBodyModel {

    // 人体部位枚举
    public enum BodyPart {
        /**
         * Each constant carries a display label and an integer id. The ids run 0 to 6 in
         * declaration order, so for every constant the id equals ordinal().
         */
        HEAD("头部", 0),
        NECK("颈部", 1),
        SHOULDER("肩部", 2),
        BACK("背部", 3),
        ARM("手臂", 4),
        LEG("腿部", 5),
        FOOT("足部", 6);

        /**
         * This private field holds the display label that getName returns. The built-in
         * Enum.name() is not affected and still returns the constant's identifier, such as HEAD.
         */
        private final String name;
        private final int id;

        BodyPart(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() { return name; }
        public int getId() { return id; }
    }

    // 人体部位数据类
    public static class BodyPartData {
        /**
         * The part tag is what HumanBodyModel.selectBodyPart and getSelectedPart compare, using
         * ==, to find this entry.
         */
        private BodyPart part;
        /**
         * A flat triangle list: every 3 floats make one vertex and every 3 vertices make one
         * triangle, with no index buffer. calculateNormals depends on exactly this layout, reading
         * 9 floats per triangle from offset 0.
         */
        private float[] vertices;      // 顶点坐标数组
        /**
         * Expected to hold one RGBA per vertex, that is vertices.length / 3 × 4 floats. Nothing in
         * this class checks that length against the vertex array.
         */
        private float[] colors;        // 颜色数组 (RGBA)
        /**
         * Same length and layout as vertices: one unit vector per vertex slot, or a zero vector
         * where the triangle had no area.
         */
        private float[] normals;       // 法线数组 (用于光照)
        /**
         * Both constructors set this to false. Only setSelected changes it, and it decides whether
         * getColors hands back the per-vertex colours or the single highlight colour.
         */
        private boolean isSelected;    // 是否被选中
        /**
         * A single RGBA value of four floats, not one per vertex. setHighlightColor replaces the
         * whole array instead of editing it in place.
         */
        private float[] highlightColor; // 选中时的高亮颜色

        public BodyPartData(BodyPart part, float[] vertices, float[] colors) {
            // The arrays are stored as the caller's references and are not copied, so this part
            // shares them with whoever built them, and later writes by either side are visible to
            // both.
            this.part = part;
            this.vertices = vertices;
            this.colors = colors;
            // Normals are derived once, here. Later edits to the vertex array, for example through
            // getVertices, do not recompute them.
            this.normals = calculateNormals(vertices);
            this.isSelected = false;
            // The default highlight is full red, half green, no blue and fully opaque.
            this.highlightColor = new float[]{1.0f, 0.5f, 0.0f, 1.0f};
        }

        public BodyPartData(BodyPart part, float[] vertices, float[] colors, float[] normals) {
            this.part = part;
            this.vertices = vertices;
            this.colors = colors;
            // The supplied normals are used as they are. Nothing checks that their length matches
            // the vertices, so the caller has to provide one 3-float normal per vertex in the same
            // order.
            this.normals = normals;
            this.isSelected = false;
            this.highlightColor = new float[]{1.0f, 0.5f, 0.0f, 1.0f};
        }

        // 计算法线向量 (用于光照计算)
        private float[] calculateNormals(float[] vertices) {
            // 简化的法线计算，实际应用中可能需要更精确的算法
            float[] normals = new float[vertices.length];
            // Integer division drops a trailing one or two floats that do not form a whole vertex.
            // Example: 10 floats give 3 vertices, and the last float is never read.
            int vertexCount = vertices.length / 3;

            // A new float array in Java already starts at zero. The accumulation below needs every
            // slot to start at zero, and this loop holds that either way.
            for (int i = 0; i < normals.length; i++) {
                normals[i] = 0.0f;
            }

            // 计算每个三角形的法线并累加到顶点上
            for (int i = 0; i < vertexCount; i += 3) {
                // i counts vertices and steps by 3, so each pass handles one triangle, and idx0,
                // idx1 and idx2 are the float offsets of its three corners. Example: the second
                // triangle has i = 3, which gives offsets 9, 12 and 15.
                int idx0 = i * 3;
                int idx1 = (i + 1) * 3;
                int idx2 = (i + 2) * 3;

                // Stops before a final triangle that would run past the array, which happens when
                // the vertex count is not a multiple of three. Vertices left over that way keep
                // zero normals, because the final normalisation skips zero lengths.
                if (idx2 >= vertices.length) break;

                float[] v0 = {vertices[idx0], vertices[idx0 + 1], vertices[idx0 + 2]};
                float[] v1 = {vertices[idx1], vertices[idx1 + 1], vertices[idx1 + 2]};
                float[] v2 = {vertices[idx2], vertices[idx2 + 1], vertices[idx2 + 2]};

                // 计算两条边向量
                float[] edge1 = {v1[0] - v0[0], v1[1] - v0[1], v1[2] - v0[2]};
                // The face normal is edge1 × edge2, so its direction follows the winding v0, v1,
                // v2. Example: v0 = (0,0,0), v1 = (1,0,0) and v2 = (0,1,0) give edges (1,0,0) and
                // (0,1,0), and the cross product is (0,0,1), pointing toward a viewer who sees the
                // corners run counter-clockwise.
                float[] edge2 = {v2[0] - v0[0], v2[1] - v0[1], v2[2] - v0[2]};

                // 计算面法线 (叉积)
                float[] normal = {
                        edge1[1] * edge2[2] - edge1[2] * edge2[1],
                        edge1[2] * edge2[0] - edge1[0] * edge2[2],
                        edge1[0] * edge2[1] - edge1[1] * edge2[0]
                };

                // 归一化
                float length = (float)Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]);
                // A zero-length cross product comes from a triangle with repeated or collinear
                // corners. That normal is left as (0,0,0) instead of being divided by zero, which
                // would produce NaN.
                if (length > 0) {
                    normal[0] /= length;
                    normal[1] /= length;
                    normal[2] /= length;
                }

                // 累加到三个顶点
                for (int j = 0; j < 3; j++) {
                    // Each vertex slot belongs to exactly one triangle in this loop, so each slot
                    // receives exactly one face normal. The result is flat shading per triangle,
                    // not an average over neighbouring faces.
                    normals[idx0 + j] += normal[j];
                    normals[idx1 + j] += normal[j];
                    normals[idx2 + j] += normal[j];
                }
            }

            // 归一化所有顶点法线
            for (int i = 0; i < vertexCount; i++) {
                // Each slot already holds a face normal of unit length, so this pass leaves those
                // at about unit length. Zero vectors stay zero because of the length check below.
                int idx = i * 3;
                float length = (float)Math.sqrt(
                        normals[idx] * normals[idx] +
                                normals[idx + 1] * normals[idx + 1] +
                                normals[idx + 2] * normals[idx + 2]
                );
                if (length > 0) {
                    normals[idx] /= length;
                    normals[idx + 1] /= length;
                    normals[idx + 2] /= length;
                }
            }

            return normals;
        }

        public void setHighlightColor(float r, float g, float b, float a) {
            // Because a fresh array is built, an array that getColors returned earlier while the
            // part was selected keeps the old values.
            this.highlightColor = new float[]{r, g, b, a};
        }

        public void setSelected(boolean selected) {
            // Changes only this part. HumanBodyModel.selectBodyPart is what clears every other
            // entry in the model's list at the same time.
            isSelected = selected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public float[] getVertices() {
            // Returns the stored array itself. Writing into it changes this part's geometry but
            // not the normals computed from it.
            return vertices;
        }

        public float[] getColors() {
            // While the part is selected, the result is the 4-float highlight instead of
            // vertices.length / 3 × 4 per-vertex floats, so a caller can tell the two cases apart
            // by length. Example: the head's colour array has 218880 floats, and the highlight has
            // 4.
            if (isSelected) {
                return highlightColor;
            }
            return colors;
        }

        public float[] getNormals() {
            // Returns the stored array, either the one computed in the first constructor or the
            // one passed to the second, with no copy.
            return normals;
        }

        public BodyPart getPart() {
            return part;
        }
    }

    /**
     * Filled once by initializeModel in the order HEAD, NECK, SHOULDER, BACK, ARM, LEG, FOOT, with
     * one entry per BodyPart constant. getSelectedPart, selectBodyPart and deselectAll all walk it
     * in that order.
     */
    private List<BodyPartData> bodyParts;
    /**
     * scale, rotationX and rotationY never touch the vertex data. This class only stores and
     * returns them, and the setters apply no range or unit checks.
     */
    private float scale = 1.0f;
    private float rotationX = 0.0f;
    private float rotationY = 0.0f;

    public HumanBodyModel() {
        // The list has to exist before initializeModel runs, because that method appends to it.
        bodyParts = new ArrayList<>();
        // All geometry is built eagerly here: 168864 vertices across the seven parts. Every
        // coordinate is boxed into a List<Float> by the builders and then copied into float
        // arrays.
        initializeModel();
    }

    // 初始化模型 - 创建人体各部位
    private void initializeModel() {
        // 1. 头部 - 高密度细分
        float[] headVertices = createUltraRealisticHead(0, 1.8f, 0, 0.22f, 48);
        // Colour arrays hold one RGBA (4 floats) per vertex. Vertices use 3 floats each, so the
        // size is length / 3 * 4, and the division is exact because every generator emits whole
        // vertices. At detail 48 the head has 54720 vertices (164160 floats) and so 218880 colour
        // floats.
        float[] headColors = new float[headVertices.length / 3 * 4]; // 每个顶点RGBA
        // Each part passes its own base RGB and randomness. Head to foot, the bases darken by 0.02
        // per part on each channel. However, the clamps in fillUltraRealisticSkinColor always hold
        // red at or above 0.85, green within 0.65–0.9 and blue within 0.55–0.8.
        fillUltraRealisticSkinColor(headColors, 0.96f, 0.82f, 0.70f, 1.0f, 0.1f); // 添加随机性
        // The three-argument constructor is used, so normals are computed from these vertices.
        bodyParts.add(new BodyPartData(BodyPart.HEAD, headVertices, headColors));

        // 2. 颈部 - 渐变圆柱
        float[] neckVertices = createUltraRealisticNeck(0, 1.5f, 0, 0.08f, 0.12f, 0.38f, 36);
        // The neck is a 36-slice cylinder of 216 vertices plus two side ellipsoids at detail 18
        // with 2052 vertices each, 4320 vertices in all.
        float[] neckColors = new float[neckVertices.length / 3 * 4];
        // The neck is centred at y 1.5 with height 0.38, so its cylinder spans y 1.31 to 1.69. Its
        // radius is 0.08 at the top and 0.12 at the bottom.
        fillUltraRealisticSkinColor(neckColors, 0.94f, 0.80f, 0.68f, 1.0f, 0.08f);
        bodyParts.add(new BodyPartData(BodyPart.NECK, neckVertices, neckColors));

        // 3. 肩部 - 椭球体表示
        float[] shoulderVertices = createUltraRealisticShoulders(0, 1.3f, 0, 0.48f, 40);
        // The shoulders are two ellipsoids at detail 40, each 6 × 40 × 41 = 9840 vertices.
        float[] shoulderColors = new float[shoulderVertices.length / 3 * 4];
        // A shoulder width of 0.48 puts the two ellipsoid centres at x = ±0.264 (0.48 × 0.55),
        // both at height 1.3.
        fillUltraRealisticSkinColor(shoulderColors, 0.92f, 0.78f, 0.66f, 1.0f, 0.12f);
        bodyParts.add(new BodyPartData(BodyPart.SHOULDER, shoulderVertices, shoulderColors));

        // 4. 躯干/背部 - 椭球体
        float[] torsoVertices = createUltraRealisticTorso(0, 0.8f, 0, 0.4f, 1.0f, 0.24f, 40);
        // The torso is two chest ellipsoids at detail 40 (9840 vertices each) plus six abdominal
        // layers at detail 20 (2520 each), 34800 vertices in total.
        float[] torsoColors = new float[torsoVertices.length / 3 * 4];
        // The torso is stored under BodyPart.BACK, as there is no separate torso constant.
        // Selecting BACK therefore highlights the chest and abdominal shapes built here.
        fillUltraRealisticSkinColor(torsoColors, 0.90f, 0.76f, 0.64f, 1.0f, 0.15f);
        bodyParts.add(new BodyPartData(BodyPart.BACK, torsoVertices, torsoColors));

        // 5. 手臂 - 椭球体
        float[] armVertices = createUltraRealisticArms(0, 1.1f, 0, 0.8f, 40);
        // The arms are two ellipsoids at detail 40 with 9840 vertices each, 19680 in all, so this
        // array holds 78720 colour floats. The length 0.8 only lifts their centres to y = 1.1 +
        // 0.8 × 0.15 = 1.22.
        float[] armColors = new float[armVertices.length / 3 * 4];
        fillUltraRealisticSkinColor(armColors, 0.88f, 0.74f, 0.62f, 1.0f, 0.1f);
        bodyParts.add(new BodyPartData(BodyPart.ARM, armVertices, armColors));

        // 6. 腿部 - 椭球体
        float[] legVertices = createUltraRealisticLegs(0, -0.1f, 0, 1.1f, 40);
        // The legs have the same counts as the arms, 19680 vertices. Their thigh centres end up at
        // y = −0.1 + 1.1 × 0.25 = 0.175.
        float[] legColors = new float[legVertices.length / 3 * 4];
        fillUltraRealisticSkinColor(legColors, 0.86f, 0.72f, 0.60f, 1.0f, 0.08f);
        bodyParts.add(new BodyPartData(BodyPart.LEG, legVertices, legColors));

        // 7. 足部 - 椭球体
        float[] footVertices = createUltraRealisticFeet(0, -1.2f, 0, 0.3f, 36);
        // The feet use detail 36, which gives 6 × 36 × 37 = 7992 vertices each and 15984 for both.
        float[] footColors = new float[footVertices.length / 3 * 4];
        fillUltraRealisticSkinColor(footColors, 0.84f, 0.70f, 0.58f, 1.0f, 0.06f);
        bodyParts.add(new BodyPartData(BodyPart.FOOT, footVertices, footColors));
    }

    // ==================== 超级细化的人体部位创建方法 ====================

    // 超级细化的头部创建
    private float[] createUltraRealisticHead(float centerX, float centerY, float centerZ,
                                             float radius, int detail) {
        // The head is a union of overlapping ellipsoids appended one after another, with no shared
        // vertices, so each sub-shape keeps its own triangles. Sub-shapes use detail, detail / 2 or
        // detail / 3 with integer division. With 48 that is 48, 24 and 16, giving 14112, 3600 and
        // 1632 vertices per piece.
        List<Float> vertices = new ArrayList<>();

        // 主头部
        float[] mainHead = createUltraRealisticEllipsoid(centerX, centerY, centerZ,
                radius, radius * 1.15f, radius * 1.0f, detail);
        // Each sub-shape's floats are appended to one list in call order, so the head array is the
        // concatenation of eleven shapes. Every shape's length is a multiple of 9 floats, so no
        // triangle spans two shapes.
        for (float v : mainHead) vertices.add(v);

        // 头部上半部分
        float[] upperHead = createUltraRealisticEllipsoid(centerX, centerY + radius * 0.4f, centerZ + radius * 0.05f,
                radius * 0.85f, radius * 0.45f, radius * 0.9f, detail);
        // The upper head is shifted up by 0.4 r and slightly forward, and its Y radius is
        // flattened to 0.45 r. For r = 0.22 its centre is at y = 1.888 and z = 0.011.
        for (float v : upperHead) vertices.add(v);

        // 眼窝区域
        float[] leftEyeSocket = createUltraRealisticEllipsoid(centerX - radius * 0.6f, centerY - radius * 0.1f, centerZ + radius * 0.65f,
                radius * 0.25f, radius * 0.18f, radius * 0.12f, detail / 2);
        // The facial features sit at positive Z offsets from the centre (0.65 r here, which is
        // 0.143 for r = 0.22), so +Z is the face side. Left and right differ only in the sign of
        // the X offset.
        for (float v : leftEyeSocket) vertices.add(v);

        float[] rightEyeSocket = createUltraRealisticEllipsoid(centerX + radius * 0.6f, centerY - radius * 0.1f, centerZ + radius * 0.65f,
                radius * 0.25f, radius * 0.18f, radius * 0.12f, detail / 2);
        for (float v : rightEyeSocket) vertices.add(v);

        // 鼻梁
        float[] noseBridge = createUltraRealisticEllipsoid(centerX, centerY - radius * 0.15f, centerZ + radius * 0.85f,
                radius * 0.12f, radius * 0.18f, radius * 0.25f, detail / 2);
        for (float v : noseBridge) vertices.add(v);

        // 鼻尖
        float[] noseTip = createUltraRealisticEllipsoid(centerX, centerY - radius * 0.35f, centerZ + radius * 0.9f,
                radius * 0.1f, radius * 0.12f, radius * 0.15f, detail / 3);
        // detail / 3 is integer division. A detail below 3 gives 0, and stripToTriangles then
        // returns an empty array, so the nose tip and lips drop out without an exception.
        for (float v : noseTip) vertices.add(v);

        // 眉弓
        float[] leftBrow = createUltraRealisticEllipsoid(centerX - radius * 0.35f, centerY + radius * 0.08f, centerZ + radius * 0.7f,
                radius * 0.15f, radius * 0.1f, radius * 0.08f, detail / 2);
        for (float v : leftBrow) vertices.add(v);

        float[] rightBrow = createUltraRealisticEllipsoid(centerX + radius * 0.35f, centerY + radius * 0.08f, centerZ + radius * 0.7f,
                radius * 0.15f, radius * 0.1f, radius * 0.08f, detail / 2);
        for (float v : rightBrow) vertices.add(v);

        // 嘴唇
        float[] upperLip = createUltraRealisticEllipsoid(centerX, centerY - radius * 0.45f, centerZ + radius * 0.75f,
                radius * 0.22f, radius * 0.06f, radius * 0.08f, detail / 3);
        for (float v : upperLip) vertices.add(v);

        float[] lowerLip = createUltraRealisticEllipsoid(centerX, centerY - radius * 0.52f, centerZ + radius * 0.73f,
                radius * 0.24f, radius * 0.08f, radius * 0.06f, detail / 3);
        for (float v : lowerLip) vertices.add(v);

        // 下巴
        float[] jaw = createUltraRealisticEllipsoid(centerX, centerY - radius * 0.65f, centerZ + radius * 0.65f,
                radius * 0.5f, radius * 0.3f, radius * 0.4f, detail / 2);
        // The jaw sits 0.65 r below and 0.65 r in front of the centre, lower than the lips at 0.45
        // r and 0.52 r. It uses half the detail, which is 24 for the model's 48.
        for (float v : jaw) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 超级细化的颈部创建
    private float[] createUltraRealisticNeck(float centerX, float centerY, float centerZ,
                                             float topRadius, float bottomRadius, float height, int detail) {
        List<Float> vertices = new ArrayList<>();

        // 主要颈部圆柱（带锥度）
        float[] mainNeck = createUltraRealisticTaperedCylinder(centerX, centerY, centerZ,
                topRadius, bottomRadius, height, detail);
        // The tapered cylinder has only side walls, 6 × detail vertices with no end caps, so the
        // neck tube is open at both ends.
        for (float v : mainNeck) vertices.add(v);

        // 胸锁乳突肌（左侧）
        float[] leftSternocleidomastoid = createUltraRealisticEllipsoid(centerX - topRadius * 0.6f,
                centerY + height * 0.3f, centerZ,
                topRadius * 0.4f, height * 0.25f, topRadius * 0.3f, detail / 2);
        // Both side ellipsoids sit 0.6 × topRadius to either side and 0.3 × height above the
        // centre. With the model's values that is x = ±0.048 and y = 1.614, at detail 36 / 2 = 18.
        for (float v : leftSternocleidomastoid) vertices.add(v);

        // 胸锁乳突肌（右侧）
        float[] rightSternocleidomastoid = createUltraRealisticEllipsoid(centerX + topRadius * 0.6f,
                centerY + height * 0.3f, centerZ,
                topRadius * 0.4f, height * 0.25f, topRadius * 0.3f, detail / 2);
        for (float v : rightSternocleidomastoid) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 超级细化的肩部创建
    private float[] createUltraRealisticShoulders(float centerX, float centerY, float centerZ,
                                                  float width, int detail) {
        List<Float> vertices = new ArrayList<>();

        // shoulderSize is the X distance from the centre to each ellipsoid centre, not a radius:
        // 0.48 × 0.55 = 0.264.
        float shoulderSize = width * 0.55f;

        // 左肩膀
        float[] leftShoulder = createUltraRealisticEllipsoid(centerX - shoulderSize, centerY, centerZ,
                width * 0.28f, width * 0.2f, width * 0.25f, detail);
        for (float v : leftShoulder) vertices.add(v);

        // 右肩膀
        float[] rightShoulder = createUltraRealisticEllipsoid(centerX + shoulderSize, centerY, centerZ,
                width * 0.28f, width * 0.2f, width * 0.25f, detail);
        for (float v : rightShoulder) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 超级细化的躯干创建
    private float[] createUltraRealisticTorso(float centerX, float centerY, float centerZ,
                                              float width, float height, float depth, int detail) {
        List<Float> vertices = new ArrayList<>();

        // 胸部结构（左右两个椭球体）
        float[] leftChest = createUltraRealisticEllipsoid(centerX - width * 0.35f, centerY + height * 0.38f, centerZ + depth * 0.4f,
                width * 0.45f, height * 0.25f, depth * 0.35f, detail);
        // The chest centres sit at ±0.35 width, 0.38 height up and 0.4 depth forward. For width
        // 0.4, height 1.0 and depth 0.24, that is x = ±0.14, y = 1.18 and z = 0.096.
        for (float v : leftChest) vertices.add(v);

        float[] rightChest = createUltraRealisticEllipsoid(centerX + width * 0.35f, centerY + height * 0.38f, centerZ + depth * 0.4f,
                width * 0.45f, height * 0.25f, depth * 0.35f, detail);
        for (float v : rightChest) vertices.add(v);

        // 腹部（多层结构模拟腹肌）
        for (int i = 0; i < 6; i++) { // 6个腹部层次
            // The layers start 0.1 height below the centre and rise in steps of 0.08 height. With
            // centre 0.8 and height 1.0 they sit at y = 0.70, 0.78, 0.86, 0.94, 1.02 and 1.10.
            // Each has a Y radius of 0.07, so neighbouring layers overlap.
            float layerY = centerY - height * 0.1f + i * height * 0.08f;
            // detail / 2 halves the resolution: detail 40 gives 20, which is 2520 vertices per
            // layer. All six layers share the same radii and Z position, so only Y changes.
            float[] abdominalLayer = createUltraRealisticEllipsoid(centerX, layerY, centerZ + depth * 0.45f,
                    width * 0.5f, height * 0.07f, depth * 0.2f, detail / 2);
            for (float v : abdominalLayer) vertices.add(v);
        }

        return toFloatArray(vertices);
    }

    // 超级细化的手臂创建
    private float[] createUltraRealisticArms(float centerX, float centerY, float centerZ,
                                             float length, int detail) {
        List<Float> vertices = new ArrayList<>();

        // 左上臂
        float[] upperArmLeft = createUltraRealisticEllipsoid(centerX - 0.4f, centerY + length * 0.15f, centerZ,
                0.14f, 0.1f, 0.14f, detail);
        // The X offset of ±0.4 and the radii 0.14, 0.1 and 0.14 are literals. Only centerX,
        // centerY and length move the arms, and length only shifts them up by 0.15 × length.
        for (float v : upperArmLeft) vertices.add(v);

        // 右上臂
        float[] upperArmRight = createUltraRealisticEllipsoid(centerX + 0.4f, centerY + length * 0.15f, centerZ,
                0.14f, 0.1f, 0.14f, detail);
        for (float v : upperArmRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 超级细化的腿部创建
    private float[] createUltraRealisticLegs(float centerX, float centerY, float centerZ,
                                             float length, int detail) {
        List<Float> vertices = new ArrayList<>();

        // 左大腿
        float[] thighLeft = createUltraRealisticEllipsoid(centerX - 0.16f, centerY + length * 0.25f, centerZ,
                0.19f, 0.12f, 0.19f, detail);
        // The legs follow the same pattern as the arms: a fixed X offset of ±0.16 and fixed radii,
        // with length only raising the centre by 0.25 × length.
        for (float v : thighLeft) vertices.add(v);

        // 右大腿
        float[] thighRight = createUltraRealisticEllipsoid(centerX + 0.16f, centerY + length * 0.25f, centerZ,
                0.19f, 0.12f, 0.19f, detail);
        for (float v : thighRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 超级细化的足部创建
    private float[] createUltraRealisticFeet(float centerX, float centerY, float centerZ,
                                             float size, int detail) {
        List<Float> vertices = new ArrayList<>();

        // 左脚
        float[] footLeft = createUltraRealisticEllipsoid(centerX - 0.16f, centerY, centerZ + size * 0.2f,
                0.14f, 0.07f, size * 0.55f, detail);
        // The feet are pushed forward by 0.2 × size, and their largest radius, 0.55 × size, is the
        // Z radius. Size 0.3 gives a centre at z = 0.06 and a half-length of 0.165.
        for (float v : footLeft) vertices.add(v);

        // 右脚
        float[] footRight = createUltraRealisticEllipsoid(centerX + 0.16f, centerY, centerZ + size * 0.2f,
                0.14f, 0.07f, size * 0.55f, detail);
        for (float v : footRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // ==================== 基础几何体生成方法 ====================

    // 创建超级细化的椭圆体
    private float[] createUltraRealisticEllipsoid(float centerX, float centerY, float centerZ,
                                                  float radiusX, float radiusY, float radiusZ, int detail) {
        // Emits a latitude/longitude strip. For each of detail + 1 rows and detail + 1 columns it
        // adds two vertices, one on lat0 and one on lat1, so the strip holds (detail + 1)² × 2
        // vertices, which is (detail + 1)² × 6 floats. Example: detail 48 gives 49 × 49 × 2 = 4802
        // vertices (14406 floats), detail 24 gives 1250, and detail 16 gives 578. stripToTriangles
        // returns it as 6 × detail × (detail + 1) vertices: 14112, 3600 and 1632. The poles lie on
        // the Z axis (z = radiusZ · sin latitude) and each ring runs through X and Y, so radiusZ
        // is the polar half-axis.
        List<Float> vertices = new ArrayList<>();

        // Row i spans lat0 to lat1, one step of π / detail. lat1 climbs from −π/2 at i = 0 to +π/2
        // at i = detail, and lat0 always trails it by one step. Example: detail 4 gives lat1 =
        // −90°, −45°, 0°, 45° and 90°.
        for (int i = 0; i <= detail; i++) {
            // (float)(i - 1) is cast before the division, so the division is done in floating
            // point. Without the cast, integer division would make the fraction 0 or −1 for almost
            // every row.
            float lat0 = (float)Math.PI * (-0.5f + (float)(i - 1) / detail);
            float lat1 = (float)Math.PI * (-0.5f + (float)i / detail);

            float sinLat0 = (float)Math.sin(lat0);
            float cosLat0 = (float)Math.cos(lat0);
            float sinLat1 = (float)Math.sin(lat1);
            float cosLat1 = (float)Math.cos(lat1);

            for (int j = 0; j <= detail; j++) {
                // Longitude also starts one step early: column j uses the angle 2π(j − 1)/detail.
                // The detail + 1 columns therefore run from −2π/detail to 2π(detail − 1)/detail,
                // exactly one full turn, so the first and last columns land on the same meridian
                // and the ring closes.
                float lng0 = 2 * (float)Math.PI * (float)(j - 1) / detail;
                float cosLng0 = (float)Math.cos(lng0);
                float sinLng0 = (float)Math.sin(lng0);

                // 上下两个顶点构成三角形带
                vertices.add(centerX + radiusX * cosLng0 * cosLat0);
                // x takes the cosine of the longitude and y takes the sine, both scaled by the
                // cosine of the latitude. At latitude 0 and longitude 90° the point is therefore
                // about (centerX, centerY + radiusY, centerZ).
                vertices.add(centerY + radiusY * sinLng0 * cosLat0);
                vertices.add(centerZ + radiusZ * sinLat0);

                // The lat1 vertex is emitted right after the lat0 vertex of the same column.
                // stripToTriangles depends on this pair order, with 6 floats per column.
                vertices.add(centerX + radiusX * cosLng0 * cosLat1);
                vertices.add(centerY + radiusY * sinLng0 * cosLat1);
                vertices.add(centerZ + radiusZ * sinLat1);
            }
        }

        // columns is detail + 1 because each row holds that many lat0/lat1 pairs. Any other value
        // would make stripToTriangles pair vertices from different rows.
        return stripToTriangles(toFloatArray(vertices), detail + 1);
    }

    // 创建超级细化的渐变圆柱体
    private float[] createUltraRealisticTaperedCylinder(float centerX, float centerY, float centerZ,
                                                        float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Each slice adds one quad as two triangles, which is 6 vertices or 18 floats, with no
        // shared vertices and no end caps. segments 36 gives 216 vertices.
        for (int i = 0; i < segments; i++) {
            // 2 * (float)Math.PI is already a float, so the expression is computed in floating
            // point and i / segments is never an integer division.
            float angle1 = 2 * (float)Math.PI * i / segments;
            float angle2 = 2 * (float)Math.PI * (i + 1) / segments;

            // The ring lies in the X–Z plane (x from the cosine, z from the sine), so the
            // cylinder's axis is the Y axis.
            float x1Top = topRadius * (float)Math.cos(angle1);
            float z1Top = topRadius * (float)Math.sin(angle1);

            float x2Top = topRadius * (float)Math.cos(angle2);
            float z2Top = topRadius * (float)Math.sin(angle2);

            float x1Bottom = bottomRadius * (float)Math.cos(angle1);
            float z1Bottom = bottomRadius * (float)Math.sin(angle1);

            float x2Bottom = bottomRadius * (float)Math.cos(angle2);
            float z2Bottom = bottomRadius * (float)Math.sin(angle2);

            // 侧面四边形（两个三角形）
            vertices.add(centerX + x1Top);
            // The top ring sits at centerY + height / 2 with topRadius, and the bottom ring at
            // centerY − height / 2 with bottomRadius. The model's neck passes 0.08 and 0.12, so
            // the tube widens toward the bottom.
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1Top);

            vertices.add(centerX + x2Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z2Top);

            // The first triangle is top i, top i + 1, bottom i, and the second is bottom i, top i
            // + 1, bottom i + 1. At angle 0 this order makes calculateNormals give both triangles
            // a normal along +X, pointing outward. Reversing the order would turn them inward.
            vertices.add(centerX + x1Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1Bottom);

            vertices.add(centerX + x1Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1Bottom);

            vertices.add(centerX + x2Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z2Top);

            vertices.add(centerX + x2Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z2Bottom);
        }

        return toFloatArray(vertices);
    }

    // 创建平滑椭圆体
    private float[] createSmoothEllipsoid(float centerX, float centerY, float centerZ,
                                          float radiusX, float radiusY, float radiusZ, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Uses the same latitude and longitude stepping as createUltraRealisticEllipsoid. It
        // yields the same (segments + 1)² × 2 strip and 6 × segments × (segments + 1) triangle
        // vertices.
        for (int i = 0; i <= segments; i++) {
            float lat0 = (float)Math.PI * (-0.5f + (float)(i - 1) / segments);
            float lat1 = (float)Math.PI * (-0.5f + (float)i / segments);

            // Despite their names, y0 and y1 hold the sines of the latitudes and become the Z
            // term, while z0 and z1 hold the cosines that scale X and Y.
            float y0 = (float)Math.sin(lat0);
            float z0 = (float)Math.cos(lat0);
            float y1 = (float)Math.sin(lat1);
            float z1 = (float)Math.cos(lat1);

            for (int j = 0; j <= segments; j++) {
                float lng0 = 2 * (float)Math.PI * (float)(j - 1) / segments;
                float x0 = (float)Math.cos(lng0);
                float y0Coord = (float)Math.sin(lng0);

                // 上下两个顶点构成三角形带
                vertices.add(centerX + radiusX * x0 * z0);
                vertices.add(centerY + radiusY * y0Coord * z0);
                vertices.add(centerZ + radiusZ * y0);

                vertices.add(centerX + radiusX * x0 * z1);
                vertices.add(centerY + radiusY * y0Coord * z1);
                vertices.add(centerZ + radiusZ * y1);
            }
        }

        return stripToTriangles(toFloatArray(vertices), segments + 1);
    }

    // 创建平滑的渐变圆柱体
    private float[] createSmoothTaperedCylinder(float centerX, float centerY, float centerZ,
                                                float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        for (int i = 0; i < segments; i++) {
            // Same slice geometry and vertex order as createUltraRealisticTaperedCylinder. The
            // only difference is that each angle's cosine and sine are computed once and shared by
            // the top and bottom rings.
            float angle1 = 2 * (float)Math.PI * (float)i / segments;
            float cos1 = (float)Math.cos(angle1);
            float sin1 = (float)Math.sin(angle1);

            float angle2 = 2 * (float)Math.PI * (float)(i + 1) / segments;
            float cos2 = (float)Math.cos(angle2);
            float sin2 = (float)Math.sin(angle2);

            // 侧面四边形
            float x1Top = topRadius * cos1;
            float z1Top = topRadius * sin1;

            float x2Top = topRadius * cos2;
            float z2Top = topRadius * sin2;

            float x1Bottom = bottomRadius * cos1;
            float z1Bottom = bottomRadius * sin1;

            float x2Bottom = bottomRadius * cos2;
            float z2Bottom = bottomRadius * sin2;

            // 两个三角形
            vertices.add(centerX + x1Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1Top);

            vertices.add(centerX + x2Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z2Top);

            vertices.add(centerX + x1Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1Bottom);

            vertices.add(centerX + x1Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1Bottom);

            vertices.add(centerX + x2Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z2Top);

            vertices.add(centerX + x2Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z2Bottom);
        }

        return toFloatArray(vertices);
    }

    // ==================== 解剖结构版人体部位 ====================

    // 解剖版头部
    private float[] createAnatomicalHead(float centerX, float centerY, float centerZ,
                                         float radius, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 颅骨
        float[] skull = createEllipsoid(centerX, centerY + radius * 0.1f, centerZ,
                radius, radius * 1.1f, radius * 0.95f, segments);
        // The skull, face, chin, ears and nose are appended in that order through createEllipsoid,
        // whose sampling matches the other ellipsoid builders. Every feature after the face uses
        // segments / 2.
        for (float v : skull) vertices.add(v);

        // 面部
        float[] face = createEllipsoid(centerX, centerY - radius * 0.3f, centerZ + radius * 0.1f,
                radius * 0.85f, radius * 0.7f, radius * 0.8f, segments);
        for (float v : face) vertices.add(v);

        // 下巴
        float[] chin = createEllipsoid(centerX, centerY - radius * 0.7f, centerZ + radius * 0.15f,
                radius * 0.5f, radius * 0.3f, radius * 0.5f, segments / 2);
        for (float v : chin) vertices.add(v);

        // 耳朵
        float[] leftEar = createEllipsoid(centerX - radius * 0.9f, centerY - radius * 0.1f, centerZ,
                radius * 0.15f, radius * 0.25f, radius * 0.08f, segments / 2);
        // The ears sit at ±0.9 r on X at the centre's Z, so they are on the sides and not on the
        // +Z face where the nose sits.
        for (float v : leftEar) vertices.add(v);

        float[] rightEar = createEllipsoid(centerX + radius * 0.9f, centerY - radius * 0.1f, centerZ,
                radius * 0.15f, radius * 0.25f, radius * 0.08f, segments / 2);
        for (float v : rightEar) vertices.add(v);

        // 鼻子
        float[] nose = createEllipsoid(centerX, centerY - radius * 0.25f, centerZ + radius * 0.75f,
                radius * 0.12f, radius * 0.18f, radius * 0.15f, segments / 2);
        for (float v : nose) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版颈部
    private float[] createAnatomicalNeck(float centerX, float centerY, float centerZ,
                                         float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        float[] mainNeck = createSmoothTaperedCylinder(centerX, centerY, centerZ,
                topRadius, bottomRadius, height, segments);
        for (float v : mainNeck) vertices.add(v);

        // 颈部前侧的分层结构
        for (int i = 0; i < 4; i++) {
            // layerRadius interpolates linearly from topRadius at i = 0 toward bottomRadius and
            // reaches three quarters of the way at i = 3. With 0.08 and 0.12 the layers get radii
            // of 0.08, 0.09, 0.10 and 0.11.
            float layerRadius = i / 4.0f * (bottomRadius - topRadius) + topRadius;
            // The layer centres step down from the top of the neck, y = centerY + height / 2 −
            // height × i / 4, so they reach three quarters of the height down. Each layer is
            // pulled back by 0.3 × layerRadius in Z.
            float[] layer = createSmoothEllipsoid(centerX, height / 2 + centerY - height * i / 4.0f,
                    centerZ - 0.3f * layerRadius,
                    layerRadius * 1.05f, layerRadius * 0.4f, layerRadius * 0.8f, segments / 2);
            for (float v : layer) vertices.add(v);
        }

        return toFloatArray(vertices);
    }

    // 解剖版肩部
    private float[] createAnatomicalShoulders(float centerX, float centerY, float centerZ,
                                              float width, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 锁骨
        float[] leftClavicle = createSmoothTaperedCylinder(centerX - width * 0.4f, centerY + 0.02f, centerZ + 0.05f,
                width * 0.08f, width * 0.06f, width * 0.5f, segments);
        // The clavicles come out as vertical tapered cylinders 0.5 × width tall, because
        // createSmoothTaperedCylinder always builds along Y. The acromion and deltoid ellipsoids
        // follow, and left and right differ only in the sign of the X offset.
        for (float v : leftClavicle) vertices.add(v);

        float[] rightClavicle = createSmoothTaperedCylinder(centerX + width * 0.4f, centerY + 0.02f, centerZ + 0.05f,
                width * 0.08f, width * 0.06f, width * 0.5f, segments);
        for (float v : rightClavicle) vertices.add(v);

        // 肩峰
        float[] leftAcromion = createSmoothEllipsoid(centerX - width * 0.45f, centerY - 0.05f, centerZ - 0.05f,
                width * 0.18f, width * 0.12f, width * 0.08f, segments);
        for (float v : leftAcromion) vertices.add(v);

        float[] rightAcromion = createSmoothEllipsoid(centerX + width * 0.45f, centerY - 0.05f, centerZ - 0.05f,
                width * 0.18f, width * 0.12f, width * 0.08f, segments);
        for (float v : rightAcromion) vertices.add(v);

        // 三角肌
        float[] leftDeltoid = createSmoothEllipsoid(centerX - width * 0.5f, centerY, centerZ,
                width * 0.22f, width * 0.15f, width * 0.18f, segments);
        for (float v : leftDeltoid) vertices.add(v);

        float[] rightDeltoid = createSmoothEllipsoid(centerX + width * 0.5f, centerY, centerZ,
                width * 0.22f, width * 0.15f, width * 0.18f, segments);
        for (float v : rightDeltoid) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版躯干
    private float[] createAnatomicalTorso(float centerX, float centerY, float centerZ,
                                          float width, float height, float depth, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 胸廓
        float[] chest = createSmoothEllipsoid(centerX, centerY + height * 0.25f, centerZ,
                width, height * 0.45f, depth, segments);
        // The six pieces from chest to pelvis overlap along Y: the chest at +0.25 height, the
        // abdomen at the centre, three ab layers, the waist at −0.35 and the pelvis at −0.45.
        for (float v : chest) vertices.add(v);

        // 胸肌
        float[] leftPec = createSmoothEllipsoid(centerX - width * 0.3f, centerY + height * 0.35f, centerZ + depth * 0.3f,
                width * 0.35f, height * 0.2f, depth * 0.25f, segments);
        for (float v : leftPec) vertices.add(v);

        float[] rightPec = createSmoothEllipsoid(centerX + width * 0.3f, centerY + height * 0.35f, centerZ + depth * 0.3f,
                width * 0.35f, height * 0.2f, depth * 0.25f, segments);
        for (float v : rightPec) vertices.add(v);

        // 腹部
        float[] abdomen = createSmoothEllipsoid(centerX, centerY, centerZ,
                width * 0.85f, height * 0.35f, depth * 0.9f, segments);
        for (float v : abdomen) vertices.add(v);

        // 腹肌
        for (int i = 0; i < 3; i++) {
            // The ab layers start 0.05 height below the centre and rise by 0.12 height. For height
            // 1 they sit at −0.05, 0.07 and 0.19 relative to centerY, each at segments / 2.
            float abY = centerY - height * 0.05f + i * height * 0.12f;
            float[] ab = createSmoothEllipsoid(centerX, abY, centerZ + depth * 0.35f,
                    width * 0.5f, height * 0.08f, depth * 0.15f, segments / 2);
            for (float v : ab) vertices.add(v);
        }

        // 腰部
        float[] waist = createSmoothEllipsoid(centerX, centerY - height * 0.35f, centerZ,
                width * 0.7f, height * 0.25f, depth * 0.75f, segments);
        for (float v : waist) vertices.add(v);

        // 骨盆
        float[] pelvis = createSmoothEllipsoid(centerX, centerY - height * 0.45f, centerZ,
                width * 0.75f, height * 0.15f, depth * 0.6f, segments);
        for (float v : pelvis) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版手臂
    private float[] createAnatomicalArms(float centerX, float centerY, float centerZ,
                                         float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 左上臂
        float[] upperArmLeft = createSmoothTaperedCylinder(centerX - 0.35f, centerY + length * 0.1f, centerZ,
                0.11f, 0.09f, length * 0.4f, segments);
        // Each arm is built top to bottom: upper arm, elbow, forearm, wrist and hand, with X
        // offsets growing from 0.35 to 0.48 so the arm leans outward. The right side repeats the
        // same list with positive offsets.
        for (float v : upperArmLeft) vertices.add(v);

        // 左肘
        float[] elbowLeft = createSmoothEllipsoid(centerX - 0.38f, centerY - length * 0.12f, centerZ,
                0.08f, 0.06f, 0.08f, segments / 2);
        for (float v : elbowLeft) vertices.add(v);

        // 左前臂
        float[] forearmLeft = createSmoothTaperedCylinder(centerX - 0.42f, centerY - length * 0.25f, centerZ,
                0.09f, 0.065f, length * 0.35f, segments);
        for (float v : forearmLeft) vertices.add(v);

        // 左手腕
        float[] wristLeft = createSmoothEllipsoid(centerX - 0.45f, centerY - length * 0.45f, centerZ,
                0.055f, 0.04f, 0.055f, segments / 2);
        for (float v : wristLeft) vertices.add(v);

        // 左手
        float[] handLeft = createAnatomicalHand(centerX - 0.48f, centerY - length * 0.52f, centerZ, 0.06f, segments);
        // The hand passes the full segments count to every finger cylinder, so one hand adds a
        // palm ellipsoid plus 5 × 6 × segments finger vertices.
        for (float v : handLeft) vertices.add(v);

        // 右侧手臂（镜像结构）
        float[] upperArmRight = createSmoothTaperedCylinder(centerX + 0.35f, centerY + length * 0.1f, centerZ,
                0.11f, 0.09f, length * 0.4f, segments);
        for (float v : upperArmRight) vertices.add(v);

        float[] elbowRight = createSmoothEllipsoid(centerX + 0.38f, centerY - length * 0.12f, centerZ,
                0.08f, 0.06f, 0.08f, segments / 2);
        for (float v : elbowRight) vertices.add(v);

        float[] forearmRight = createSmoothTaperedCylinder(centerX + 0.42f, centerY - length * 0.25f, centerZ,
                0.09f, 0.065f, length * 0.35f, segments);
        for (float v : forearmRight) vertices.add(v);

        float[] wristRight = createSmoothEllipsoid(centerX + 0.45f, centerY - length * 0.45f, centerZ,
                0.055f, 0.04f, 0.055f, segments / 2);
        for (float v : wristRight) vertices.add(v);

        float[] handRight = createAnatomicalHand(centerX + 0.48f, centerY - length * 0.52f, centerZ, 0.06f, segments);
        for (float v : handRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版手部
    private float[] createAnatomicalHand(float centerX, float centerY, float centerZ,
                                         float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 手掌
        float[] palm = createSmoothEllipsoid(centerX, centerY, centerZ,
                size * 1.4f, size * 0.9f, size * 0.4f, segments);
        // The palm is flattest in Z at 0.4 × size. All finger offsets are fixed multiples of size
        // around the centre, so every hand built here has the same layout.
        for (float v : palm) vertices.add(v);

        // 拇指
        float[] thumb = createSmoothTaperedCylinder(centerX - size * 0.6f, centerY + size * 0.4f, centerZ + size * 0.3f,
                size * 0.35f, size * 0.25f, size * 1.0f, segments);
        // The thumb sits at −0.6 size in X and +0.4 size up, while the four fingers use positive X
        // offsets from 0.45 to 0.9 size.
        for (float v : thumb) vertices.add(v);

        // 食指
        float[] indexFinger = createSmoothTaperedCylinder(centerX + size * 0.7f, centerY + size * 0.2f, centerZ + size * 0.4f,
                size * 0.28f, size * 0.2f, size * 1.3f, segments);
        for (float v : indexFinger) vertices.add(v);

        // 中指
        float[] middleFinger = createSmoothTaperedCylinder(centerX + size * 0.9f, centerY, centerZ + size * 0.35f,
                size * 0.3f, size * 0.22f, size * 1.45f, segments);
        for (float v : middleFinger) vertices.add(v);

        // 无名指
        float[] ringFinger = createSmoothTaperedCylinder(centerX + size * 0.7f, centerY - size * 0.25f, centerZ + size * 0.3f,
                size * 0.28f, size * 0.2f, size * 1.25f, segments);
        for (float v : ringFinger) vertices.add(v);

        // 小指
        float[] pinkyFinger = createSmoothTaperedCylinder(centerX + size * 0.45f, centerY - size * 0.45f, centerZ + size * 0.25f,
                size * 0.22f, size * 0.16f, size * 1.0f, segments);
        for (float v : pinkyFinger) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版腿部
    private float[] createAnatomicalLegs(float centerX, float centerY, float centerZ,
                                         float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 左大腿
        float[] thighLeft = createSmoothTaperedCylinder(centerX - 0.14f, centerY + length * 0.15f, centerZ,
                0.16f, 0.13f, length * 0.5f, segments);
        // The thigh, knee, calf and ankle stack downward on the same X offset of ±0.14. With
        // length 1 their centres sit at +0.15, −0.12, −0.35 and −0.6 relative to centerY.
        for (float v : thighLeft) vertices.add(v);

        // 左膝盖
        float[] kneeLeft = createSmoothEllipsoid(centerX - 0.14f, centerY - length * 0.12f, centerZ,
                0.1f, 0.08f, 0.1f, segments / 2);
        for (float v : kneeLeft) vertices.add(v);

        // 左小腿
        float[] calfLeft = createSmoothTaperedCylinder(centerX - 0.14f, centerY - length * 0.35f, centerZ,
                0.11f, 0.075f, length * 0.45f, segments);
        for (float v : calfLeft) vertices.add(v);

        // 左脚踝
        float[] ankleLeft = createSmoothEllipsoid(centerX - 0.14f, centerY - length * 0.6f, centerZ,
                0.065f, 0.05f, 0.065f, segments / 2);
        for (float v : ankleLeft) vertices.add(v);

        // 右侧腿部（镜像结构）
        float[] thighRight = createSmoothTaperedCylinder(centerX + 0.14f, centerY + length * 0.15f, centerZ,
                0.16f, 0.13f, length * 0.5f, segments);
        for (float v : thighRight) vertices.add(v);

        float[] kneeRight = createSmoothEllipsoid(centerX + 0.14f, centerY - length * 0.12f, centerZ,
                0.1f, 0.08f, 0.1f, segments / 2);
        for (float v : kneeRight) vertices.add(v);

        float[] calfRight = createSmoothTaperedCylinder(centerX + 0.14f, centerY - length * 0.35f, centerZ,
                0.11f, 0.075f, length * 0.45f, segments);
        for (float v : calfRight) vertices.add(v);

        float[] ankleRight = createSmoothEllipsoid(centerX + 0.14f, centerY - length * 0.6f, centerZ,
                0.065f, 0.05f, 0.065f, segments / 2);
        for (float v : ankleRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版足部
    private float[] createAnatomicalFeet(float centerX, float centerY, float centerZ,
                                         float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 左脚
        float[] footLeft = createSmoothEllipsoid(centerX - 0.14f, centerY, centerZ + size * 0.15f,
                0.11f, 0.06f, size * 0.45f, segments);
        // Along Z, the foot body is pushed forward by 0.15 × size, the heel back by 0.25 × size
        // and the toes forward by 0.45 × size.
        for (float v : footLeft) vertices.add(v);

        // 左脚跟
        float[] heelLeft = createSmoothEllipsoid(centerX - 0.14f, centerY, centerZ - size * 0.25f,
                0.08f, 0.05f, 0.08f, segments / 2);
        for (float v : heelLeft) vertices.add(v);

        // 左脚趾
        float[] toesLeft = createAnatomicalToes(centerX - 0.14f, centerY, centerZ + size * 0.45f, 0.07f, segments);
        // createAnatomicalToes gets a fixed size of 0.07, which does not depend on the size
        // argument of this method.
        for (float v : toesLeft) vertices.add(v);

        // 右脚
        float[] footRight = createSmoothEllipsoid(centerX + 0.14f, centerY, centerZ + size * 0.15f,
                0.11f, 0.06f, size * 0.45f, segments);
        for (float v : footRight) vertices.add(v);

        float[] heelRight = createSmoothEllipsoid(centerX + 0.14f, centerY, centerZ - size * 0.25f,
                0.08f, 0.05f, 0.08f, segments / 2);
        for (float v : heelRight) vertices.add(v);

        float[] toesRight = createAnatomicalToes(centerX + 0.14f, centerY, centerZ + size * 0.45f, 0.07f, segments);
        for (float v : toesRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 解剖版脚趾
    private float[] createAnatomicalToes(float centerX, float centerY, float centerZ,
                                         float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 大脚趾
        float[] bigToe = createSmoothTaperedCylinder(centerX - 0.4f * size, centerY, centerZ,
                size * 0.35f, size * 0.28f, size * 0.7f, segments);
        // Five vertical tapered cylinders spread along X from −0.4 to +0.45 × size, all at the
        // same Y and Z. With size 0.07 they span about 0.06 in X.
        for (float v : bigToe) vertices.add(v);

        // 第二脚趾
        float[] secondToe = createSmoothTaperedCylinder(centerX - 0.15f * size, centerY, centerZ,
                size * 0.28f, size * 0.22f, size * 0.85f, segments);
        for (float v : secondToe) vertices.add(v);

        // 第三脚趾
        float[] thirdToe = createSmoothTaperedCylinder(centerX + 0.08f * size, centerY, centerZ,
                size * 0.26f, size * 0.2f, size * 0.75f, segments);
        for (float v : thirdToe) vertices.add(v);

        // 第四脚趾
        float[] fourthToe = createSmoothTaperedCylinder(centerX + 0.28f * size, centerY, centerZ,
                size * 0.24f, size * 0.18f, size * 0.65f, segments);
        for (float v : fourthToe) vertices.add(v);

        // 小脚趾
        float[] pinkyToe = createSmoothTaperedCylinder(centerX + 0.45f * size, centerY, centerZ,
                size * 0.2f, size * 0.15f, size * 0.55f, segments);
        for (float v : pinkyToe) vertices.add(v);

        return toFloatArray(vertices);
    }

    // ==================== 专业级人体部位 ====================

    // 创建专业级头部
    private float[] createProfessionalHead(float centerX, float centerY, float centerZ,
                                           float radius, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 主头部球体
        float[] mainHead = createProfessionalEllipsoid(centerX, centerY, centerZ,
                radius, radius * 1.15f, radius * 1.0f, segments);
        // The main ellipsoid and the jawline use the full segments. The chin, ears and nose use
        // segments / 2, and the eyes and lip use segments / 3, all with integer division.
        for (float v : mainHead) vertices.add(v);

        // 下颚线条
        float[] jawline = createProfessionalEllipsoid(centerX, centerY - radius * 0.2f, centerZ + radius * 0.05f,
                radius * 0.9f, radius * 0.85f, radius * 0.95f, segments);
        for (float v : jawline) vertices.add(v);

        // 下巴
        float[] chin = createProfessionalEllipsoid(centerX, centerY - radius * 0.6f, centerZ + radius * 0.1f,
                radius * 0.55f, radius * 0.35f, radius * 0.55f, segments / 2);
        for (float v : chin) vertices.add(v);

        // 耳朵
        float[] earLeft = createProfessionalEllipsoid(centerX - radius * 0.95f, centerY - radius * 0.1f, centerZ,
                radius * 0.18f, radius * 0.28f, radius * 0.09f, segments / 2);
        for (float v : earLeft) vertices.add(v);

        float[] earRight = createProfessionalEllipsoid(centerX + radius * 0.95f, centerY - radius * 0.1f, centerZ,
                radius * 0.18f, radius * 0.28f, radius * 0.09f, segments / 2);
        for (float v : earRight) vertices.add(v);

        // 鼻子
        float[] noseBridge = createProfessionalEllipsoid(centerX, centerY - radius * 0.25f, centerZ + radius * 0.8f,
                radius * 0.15f, radius * 0.22f, radius * 0.18f, segments / 2);
        for (float v : noseBridge) vertices.add(v);

        // 眼睛
        float[] eyeLeft = createProfessionalEllipsoid(centerX - radius * 0.35f, centerY + radius * 0.1f, centerZ + radius * 0.75f,
                radius * 0.08f, radius * 0.12f, radius * 0.05f, segments / 3);
        for (float v : eyeLeft) vertices.add(v);

        float[] eyeRight = createProfessionalEllipsoid(centerX + radius * 0.35f, centerY + radius * 0.1f, centerZ + radius * 0.75f,
                radius * 0.08f, radius * 0.12f, radius * 0.05f, segments / 3);
        for (float v : eyeRight) vertices.add(v);

        // 嘴唇
        float[] lip = createProfessionalEllipsoid(centerX, centerY - radius * 0.4f, centerZ + radius * 0.7f,
                radius * 0.2f, radius * 0.08f, radius * 0.05f, segments / 3);
        for (float v : lip) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级颈部
    private float[] createProfessionalNeck(float centerX, float centerY, float centerZ,
                                           float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        float[] mainNeck = createProfessionalTaperedCylinder(centerX, centerY, centerZ,
                topRadius, bottomRadius, height, segments);
        for (float v : mainNeck) vertices.add(v);

        // 颈部前侧的分层结构
        for (int i = 0; i < 4; i++) {
            // Uses the same layering as createAnatomicalNeck, but with slightly larger layers
            // (1.1, 0.45 and 0.85 × layerRadius) pulled back by 0.35 × layerRadius in Z.
            float layerRadius = i / 4.0f * (bottomRadius - topRadius) + topRadius;
            float[] layer = createProfessionalEllipsoid(centerX, height / 2 + centerY - height * i / 4.0f,
                    centerZ - 0.35f * layerRadius,
                    layerRadius * 1.1f, layerRadius * 0.45f, layerRadius * 0.85f, segments / 2);
            for (float v : layer) vertices.add(v);
        }

        return toFloatArray(vertices);
    }

    // 创建专业级躯干
    private float[] createProfessionalTorso(float centerX, float centerY, float centerZ,
                                            float width, float height, float depth, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 胸部主体结构
        float[] chestMain = createProfessionalEllipsoid(centerX, centerY + height * 0.3f, centerZ,
                width, height * 0.5f, depth, segments);
        for (float v : chestMain) vertices.add(v);

        // 左侧胸部
        float[] leftPec = createProfessionalEllipsoid(centerX - width * 0.35f, centerY + height * 0.38f, centerZ + depth * 0.35f,
                width * 0.4f, height * 0.22f, depth * 0.28f, segments);
        for (float v : leftPec) vertices.add(v);

        // 右侧胸部
        float[] rightPec = createProfessionalEllipsoid(centerX + width * 0.35f, centerY + height * 0.38f, centerZ + depth * 0.35f,
                width * 0.4f, height * 0.22f, depth * 0.28f, segments);
        for (float v : rightPec) vertices.add(v);

        // 腹部结构
        float[] abdomenMain = createProfessionalEllipsoid(centerX, centerY, centerZ,
                width * 0.88f, height * 0.38f, depth * 0.95f, segments);
        for (float v : abdomenMain) vertices.add(v);

        // 腹肌结构
        for (int i = 0; i < 4; i++) {
            // Four ab layers start 0.1 height below the centre and rise by 0.12 height, giving
            // −0.1, 0.02, 0.14 and 0.26 × height. abL, abW and abH are passed as the X, Y and Z
            // radii in that order.
            float abY = centerY - height * 0.1f + i * height * 0.12f;
            float abL = width * 0.55f;
            float abW = height * 0.09f;
            float abH = depth * 0.18f;
            float[] ab = createProfessionalEllipsoid(centerX, abY, centerZ + depth * 0.4f,
                    abL, abW, abH, segments / 2);
            for (float v : ab) vertices.add(v);
        }

        // 腰部细节
        float[] waist = createProfessionalEllipsoid(centerX, centerY - height * 0.38f, centerZ,
                width * 0.72f, height * 0.28f, depth * 0.8f, segments);
        for (float v : waist) vertices.add(v);

        // 背部结构
        float[] backLower = createProfessionalEllipsoid(centerX, centerY - height * 0.5f, centerZ,
                width * 0.78f, height * 0.18f, depth * 0.65f, segments);
        // The lowest piece is centred half a height below centerY, so it reaches a further 0.18 ×
        // height below that point through its Y radius.
        for (float v : backLower) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级肩部结构
    private float[] createProfessionalShoulders(float centerX, float centerY, float centerZ,
                                                float width, int segments) {
        List<Float> vertices = new ArrayList<>();

        // shoulderOffset places the two cylinders at ±0.45 width. The acromion and clavicle
        // ellipsoids use their own offsets of 0.5 and 0.55 width.
        float shoulderOffset = width * 0.45f;

        // 左肩
        float[] leftShoulderMain = createProfessionalTaperedCylinder(centerX - shoulderOffset, centerY + 0.03f, centerZ + 0.06f,
                width * 0.09f, width * 0.07f, width * 0.55f, segments);
        for (float v : leftShoulderMain) vertices.add(v);

        // 右肩
        float[] rightShoulderMain = createProfessionalTaperedCylinder(centerX + shoulderOffset, centerY + 0.03f, centerZ + 0.06f,
                width * 0.09f, width * 0.07f, width * 0.55f, segments);
        for (float v : rightShoulderMain) vertices.add(v);

        // 肩峰突起（左）
        float[] leftAcromion = createProfessionalEllipsoid(centerX - width * 0.5f, centerY - 0.06f, centerZ - 0.06f,
                width * 0.2f, width * 0.14f, width * 0.09f, segments);
        for (float v : leftAcromion) vertices.add(v);

        // 肩峰突起（右）
        float[] rightAcromion = createProfessionalEllipsoid(centerX + width * 0.5f, centerY - 0.06f, centerZ - 0.06f,
                width * 0.2f, width * 0.14f, width * 0.09f, segments);
        for (float v : rightAcromion) vertices.add(v);

        // 锁骨（左）
        float[] leftClavicle = createProfessionalEllipsoid(centerX - width * 0.55f, centerY, centerZ,
                width * 0.24f, width * 0.16f, width * 0.20f, segments);
        for (float v : leftClavicle) vertices.add(v);

        // 锁骨（右）
        float[] rightClavicle = createProfessionalEllipsoid(centerX + width * 0.55f, centerY, centerZ,
                width * 0.24f, width * 0.16f, width * 0.20f, segments);
        for (float v : rightClavicle) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级手臂
    private float[] createProfessionalArms(float centerX, float centerY, float centerZ,
                                           float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 左上臂
        float[] upperArmLeft = createProfessionalTaperedCylinder(centerX - 0.4f, centerY + length * 0.12f, centerZ,
                0.12f, 0.1f, length * 0.45f, segments);
        // Uses the same arm chain as createAnatomicalArms, but the X offsets widen from 0.4 to
        // 0.56 and the radii are slightly larger.
        for (float v : upperArmLeft) vertices.add(v);

        // 左肘关节
        float[] elbowLeft = createProfessionalEllipsoid(centerX - 0.42f, centerY - length * 0.1f, centerZ,
                0.09f, 0.07f, 0.09f, segments / 2);
        for (float v : elbowLeft) vertices.add(v);

        // 左前臂
        float[] forearmLeft = createProfessionalTaperedCylinder(centerX - 0.48f, centerY - length * 0.28f, centerZ,
                0.10f, 0.07f, length * 0.4f, segments);
        for (float v : forearmLeft) vertices.add(v);

        // 左手腕
        float[] wristLeft = createProfessionalEllipsoid(centerX - 0.52f, centerY - length * 0.48f, centerZ,
                0.06f, 0.045f, 0.06f, segments / 2);
        for (float v : wristLeft) vertices.add(v);

        // 左手掌
        float[] handLeft = createProfessionalHand(centerX - 0.56f, centerY - length * 0.55f, centerZ, 0.07f, segments);
        for (float v : handLeft) vertices.add(v);

        // 右侧手臂（镜像复制）
        float[] upperArmRight = createProfessionalTaperedCylinder(centerX + 0.4f, centerY + length * 0.12f, centerZ,
                0.12f, 0.1f, length * 0.45f, segments);
        for (float v : upperArmRight) vertices.add(v);

        float[] elbowRight = createProfessionalEllipsoid(centerX + 0.42f, centerY - length * 0.1f, centerZ,
                0.09f, 0.07f, 0.09f, segments / 2);
        for (float v : elbowRight) vertices.add(v);

        float[] forearmRight = createProfessionalTaperedCylinder(centerX + 0.48f, centerY - length * 0.28f, centerZ,
                0.10f, 0.07f, length * 0.4f, segments);
        for (float v : forearmRight) vertices.add(v);

        float[] wristRight = createProfessionalEllipsoid(centerX + 0.52f, centerY - length * 0.48f, centerZ,
                0.06f, 0.045f, 0.06f, segments / 2);
        for (float v : wristRight) vertices.add(v);

        float[] handRight = createProfessionalHand(centerX + 0.56f, centerY - length * 0.55f, centerZ, 0.07f, segments);
        for (float v : handRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级腿部
    private float[] createProfessionalLegs(float centerX, float centerY, float centerZ,
                                           float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 左侧腿部
        // 大腿（股四头肌）
        float[] quadLeft = createProfessionalTaperedCylinder(centerX - 0.16f, centerY + length * 0.18f, centerZ,
                0.17f, 0.14f, length * 0.55f, segments);
        // The thigh cylinder is 0.55 × length tall and centred 0.18 × length up, so it spans
        // −0.095 to +0.455 × length. The calf is 0.5 × length tall at −0.38 and spans −0.63 to
        // −0.13. The knee ellipsoid sits at −0.1 with a fixed 0.09 Y radius.
        for (float v : quadLeft) vertices.add(v);

        // 膝盖
        float[] kneeLeft = createProfessionalEllipsoid(centerX - 0.16f, centerY - length * 0.1f, centerZ,
                0.11f, 0.09f, 0.11f, segments / 2);
        for (float v : kneeLeft) vertices.add(v);

        // 小腿（腓肠肌）
        float[] calfLeft = createProfessionalTaperedCylinder(centerX - 0.16f, centerY - length * 0.38f, centerZ,
                0.12f, 0.08f, length * 0.5f, segments);
        for (float v : calfLeft) vertices.add(v);

        // 脚踝
        float[] ankleLeft = createProfessionalEllipsoid(centerX - 0.16f, centerY - length * 0.65f, centerZ,
                0.07f, 0.055f, 0.07f, segments / 2);
        for (float v : ankleLeft) vertices.add(v);

        // 右侧腿部（镜像复制）
        float[] quadRight = createProfessionalTaperedCylinder(centerX + 0.16f, centerY + length * 0.18f, centerZ,
                0.17f, 0.14f, length * 0.55f, segments);
        for (float v : quadRight) vertices.add(v);

        float[] kneeRight = createProfessionalEllipsoid(centerX + 0.16f, centerY - length * 0.1f, centerZ,
                0.11f, 0.09f, 0.11f, segments / 2);
        for (float v : kneeRight) vertices.add(v);

        float[] calfRight = createProfessionalTaperedCylinder(centerX + 0.16f, centerY - length * 0.38f, centerZ,
                0.12f, 0.08f, length * 0.5f, segments);
        for (float v : calfRight) vertices.add(v);

        float[] ankleRight = createProfessionalEllipsoid(centerX + 0.16f, centerY - length * 0.65f, centerZ,
                0.07f, 0.055f, 0.07f, segments / 2);
        for (float v : ankleRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级足部
    private float[] createProfessionalFeet(float centerX, float centerY, float centerZ,
                                           float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 左脚
        float[] footLeft = createProfessionalEllipsoid(centerX - 0.16f, centerY, centerZ + size * 0.18f,
                0.12f, 0.065f, size * 0.5f, segments);
        // The feet are mirrored by an X offset of ±0.16. The foot body sits 0.18 size forward, the
        // heel 0.28 size back and the toes 0.5 size forward, with a fixed toe size of 0.08.
        for (float v : footLeft) vertices.add(v);

        // 左脚跟
        float[] heelLeft = createProfessionalEllipsoid(centerX - 0.16f, centerY, centerZ - size * 0.28f,
                0.09f, 0.055f, 0.09f, segments / 2);
        for (float v : heelLeft) vertices.add(v);

        // 脚趾（左)
        float[] toesLeft = createProfessionalToes(centerX - 0.16f, centerY, centerZ + size * 0.5f, 0.08f, segments);
        for (float v : toesLeft) vertices.add(v);

        // 右脚
        float[] footRight = createProfessionalEllipsoid(centerX + 0.16f, centerY, centerZ + size * 0.18f,
                0.12f, 0.065f, size * 0.5f, segments);
        for (float v : footRight) vertices.add(v);

        // 右脚跟
        float[] heelRight = createProfessionalEllipsoid(centerX + 0.16f, centerY, centerZ - size * 0.28f,
                0.09f, 0.055f, 0.09f, segments / 2);
        for (float v : heelRight) vertices.add(v);

        // 脚趾（右)
        float[] toesRight = createProfessionalToes(centerX + 0.16f, centerY, centerZ + size * 0.5f, 0.08f, segments);
        for (float v : toesRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级手部
    private float[] createProfessionalHand(float centerX, float centerY, float centerZ,
                                           float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 手掌主体
        float[] palm = createProfessionalEllipsoid(centerX, centerY, centerZ,
                size * 1.5f, size * 1.0f, size * 0.45f, segments);
        // The palm radii are 1.5, 1.0 and 0.45 × size. The thumb sits at −0.7 size in X and the
        // fingers at 0.5 to 1.0 size, each a Y-axis tapered cylinder with its own length.
        for (float v : palm) vertices.add(v);

        // 拇指
        float[] thumbMain = createProfessionalTaperedCylinder(centerX - size * 0.7f, centerY + size * 0.45f, centerZ + size * 0.35f,
                size * 0.4f, size * 0.3f, size * 1.1f, segments);
        for (float v : thumbMain) vertices.add(v);

        // 食指
        float[] indexFinger = createProfessionalTaperedCylinder(centerX + size * 0.8f, centerY + size * 0.25f, centerZ + size * 0.45f,
                size * 0.3f, size * 0.22f, size * 1.4f, segments);
        for (float v : indexFinger) vertices.add(v);

        // 中指
        float[] middleFinger = createProfessionalTaperedCylinder(centerX + size * 1.0f, centerY, centerZ + size * 0.4f,
                size * 0.32f, size * 0.24f, size * 1.55f, segments);
        for (float v : middleFinger) vertices.add(v);

        // 无名指
        float[] ringFinger = createProfessionalTaperedCylinder(centerX + size * 0.8f, centerY - size * 0.28f, centerZ + size * 0.35f,
                size * 0.3f, size * 0.22f, size * 1.35f, segments);
        for (float v : ringFinger) vertices.add(v);

        // 小指
        float[] pinkyFinger = createProfessionalTaperedCylinder(centerX + size * 0.5f, centerY - size * 0.5f, centerZ + size * 0.3f,
                size * 0.24f, size * 0.18f, size * 1.1f, segments);
        for (float v : pinkyFinger) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 创建专业级椭圆体
    private float[] createProfessionalEllipsoid(float centerX, float centerY, float centerZ,
                                                float radiusX, float radiusY, float radiusZ, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Uses the same sampling as createUltraRealisticEllipsoid. The offsets are held in x0 to
        // z1 before the centre is added, which gives identical values.
        for (int i = 0; i <= segments; i++) {
            float lat0 = (float)Math.PI * (-0.5f + (float)(i - 1) / segments);
            float lat1 = (float)Math.PI * (-0.5f + (float)i / segments);

            float sinLat0 = (float)Math.sin(lat0);
            float cosLat0 = (float)Math.cos(lat0);
            float sinLat1 = (float)Math.sin(lat1);
            float cosLat1 = (float)Math.cos(lat1);

            for (int j = 0; j <= segments; j++) {
                float lng0 = 2 * (float)Math.PI * (float)(j - 1) / segments;
                float cosLng0 = (float)Math.cos(lng0);
                float sinLng0 = (float)Math.sin(lng0);

                // 上下两个顶点构成三角形带
                float x0 = radiusX * cosLng0 * cosLat0;
                float y0 = radiusY * sinLng0 * cosLat0;
                float z0 = radiusZ * sinLat0;
                vertices.add(centerX + x0);
                vertices.add(centerY + y0);
                vertices.add(centerZ + z0);

                float x1 = radiusX * cosLng0 * cosLat1;
                float y1 = radiusY * sinLng0 * cosLat1;
                float z1 = radiusZ * sinLat1;
                vertices.add(centerX + x1);
                vertices.add(centerY + y1);
                vertices.add(centerZ + z1);
            }
        }

        return stripToTriangles(toFloatArray(vertices), segments + 1);
    }

    // 创建专业级渐变圆柱体
    private float[] createProfessionalTaperedCylinder(float centerX, float centerY, float centerZ,
                                                      float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Emits two triangles per slice in the same order as the other tapered cylinders, so
        // calculateNormals again gives outward normals. Cosines and sines are computed once per
        // slice edge.
        for (int i = 0; i < segments; i++) {
            float angle0 = 2 * (float)Math.PI * (float)i / segments;
            float angle1 = 2 * (float)Math.PI * (float)(i + 1) / segments;

            float cos0 = (float)Math.cos(angle0);
            float sin0 = (float)Math.sin(angle0);
            float cos1 = (float)Math.cos(angle1);
            float sin1 = (float)Math.sin(angle1);

            // 上顶点
            float x0Top = topRadius * cos0;
            float z0Top = topRadius * sin0;
            float x1Top = topRadius * cos1;
            float z1Top = topRadius * sin1;

            // 下顶点
            float x0Bottom = bottomRadius * cos0;
            float z0Bottom = bottomRadius * sin0;
            float x1Bottom = bottomRadius * cos1;
            float z1Bottom = bottomRadius * sin1;

            // 侧面四边形（两个三角形）
            vertices.add(centerX + x0Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z0Top);

            vertices.add(centerX + x1Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1Top);

            vertices.add(centerX + x0Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z0Bottom);

            vertices.add(centerX + x0Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z0Bottom);

            vertices.add(centerX + x1Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1Top);

            vertices.add(centerX + x1Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1Bottom);
        }

        return toFloatArray(vertices);
    }

    // 创建专业级脚趾结构
    private float[] createProfessionalToes(float centerX, float centerY, float centerZ,
                                           float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 大脚趾
        float[] bigToe = createProfessionalTaperedCylinder(centerX - 0.45f * size, centerY, centerZ,
                size * 0.38f, size * 0.3f, size * 0.75f, segments);
        // The toe centres run from −0.45 to +0.5 × size along X. With size 0.08 they span −0.036
        // to 0.04.
        for (float v : bigToe) vertices.add(v);

        // 第二脚趾
        float[] secondToe = createProfessionalTaperedCylinder(centerX - 0.18f * size, centerY, centerZ,
                size * 0.3f, size * 0.24f, size * 0.9f, segments);
        for (float v : secondToe) vertices.add(v);

        // 第三脚趾
        float[] thirdToe = createProfessionalTaperedCylinder(centerX + 0.1f * size, centerY, centerZ,
                size * 0.28f, size * 0.22f, size * 0.8f, segments);
        for (float v : thirdToe) vertices.add(v);

        // 第四脚趾
        float[] fourthToe = createProfessionalTaperedCylinder(centerX + 0.32f * size, centerY, centerZ,
                size * 0.26f, size * 0.2f, size * 0.7f, segments);
        for (float v : fourthToe) vertices.add(v);

        // 小脚趾
        float[] pinkyToe = createProfessionalTaperedCylinder(centerX + 0.5f * size, centerY, centerZ,
                size * 0.22f, size * 0.16f, size * 0.6f, segments);
        for (float v : pinkyToe) vertices.add(v);

        return toFloatArray(vertices);
    }

    // ==================== 写实版人体部位 ====================

    // 写实版头部
    private float[] createRealisticHead(float centerX, float centerY, float centerZ,
                                        float radiusX, float radiusY, float radiusZ, int segments) {
        List<Float> vertices = new ArrayList<>();

        // The main head uses the caller's segments, but the jaw and nose use the fixed resolutions
        // 12 and 8, which is 936 and 432 vertices whatever segments is.
        float[] mainHead = createEllipsoid(centerX, centerY, centerZ, radiusX, radiusY, radiusZ, segments);
        for (float v : mainHead) vertices.add(v);

        // 下颚
        float[] jaw = createEllipsoid(centerX, centerY - radiusY * 0.4f, centerZ,
                radiusX * 0.8f, radiusY * 0.2f, radiusZ * 0.9f, 12);
        for (float v : jaw) vertices.add(v);

        // 鼻子
        float[] nose = createEllipsoid(centerX, centerY - radiusY * 0.1f, centerZ + radiusZ * 0.4f,
                radiusX * 0.2f, radiusY * 0.2f, radiusZ * 0.3f, 8);
        for (float v : nose) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版颈部
    private float[] createRealisticNeck(float centerX, float centerY, float centerZ,
                                        float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        float[] mainNeck = createTaperedCylinder(centerX, centerY, centerZ, topRadius, bottomRadius, height, segments);
        for (float v : mainNeck) vertices.add(v);

        for (int i = 0; i < 3; i++) {
            // Three layers at i / 3 take radii from topRadius up to two thirds of the way toward
            // bottomRadius. With 0.08 and 0.12 that gives about 0.080, 0.093 and 0.107, at the
            // top, one third down and two thirds down.
            float layerRadius = i / 3.0f * (bottomRadius - topRadius) + topRadius;
            float[] layer = createEllipsoid(centerX, height / 2 + centerY - height * i / 3.0f, centerZ,
                    layerRadius * 1.1f, layerRadius * 0.5f, layerRadius * 1.1f, 8);
            for (float v : layer) vertices.add(v);
        }

        return toFloatArray(vertices);
    }

    // 写实版肩部（固定位置）
    private float[] createRealisticShoulder() {
        List<Float> vertices = new ArrayList<>();

        // Every position and size is a literal, so this variant ignores the model's dimensions.
        // The neck base cylinder is 0.2 tall and spans y 1.0 to 1.2.
        float[] leftShoulder = createEllipsoid(-0.25f, 1.0f, 0, 0.15f, 0.1f, 0.08f, 12);
        for (float v : leftShoulder) vertices.add(v);

        float[] rightShoulder = createEllipsoid(0.25f, 1.0f, 0, 0.15f, 0.1f, 0.08f, 12);
        for (float v : rightShoulder) vertices.add(v);

        float[] neckBase = createTaperedCylinder(0, 1.1f, 0, 0.12f, 0.15f, 0.2f, 8);
        for (float v : neckBase) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版肩部
    private float[] createRealisticShoulders(float centerX, float centerY, float centerZ,
                                             float width, float height, float depth, int segments) {
        List<Float> vertices = new ArrayList<>();

        // The shoulder ellipsoids sit at ±width / 2. A connecting cylinder with radii 0.3 to 0.4 ×
        // width and half the height is centred between them.
        float[] leftShoulder = createEllipsoid(centerX - width / 2, centerY, centerZ,
                width * 0.2f, height, depth, segments);
        for (float v : leftShoulder) vertices.add(v);

        float[] rightShoulder = createEllipsoid(centerX + width / 2, centerY, centerZ,
                width * 0.2f, height, depth, segments);
        for (float v : rightShoulder) vertices.add(v);

        float[] connector = createTaperedCylinder(centerX, centerY, centerZ,
                width * 0.3f, width * 0.4f, height * 0.5f, segments);
        for (float v : connector) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版躯干
    private float[] createRealisticTorso(float centerX, float centerY, float centerZ,
                                         float width, float height, float depth, int segments) {
        List<Float> vertices = new ArrayList<>();

        // The chest and abdomen are offset ±0.2 × height from centerY, and a tapered cylinder 0.3
        // × height tall spans the centre where they meet.
        float[] chest = createEllipsoid(centerX, centerY + height * 0.2f, centerZ,
                width, height * 0.6f, depth, segments);
        for (float v : chest) vertices.add(v);

        float[] abdomen = createEllipsoid(centerX, centerY - height * 0.2f, centerZ,
                width * 0.9f, height * 0.5f, depth * 0.9f, segments);
        for (float v : abdomen) vertices.add(v);

        float[] waist = createTaperedCylinder(centerX, centerY, centerZ,
                width * 0.7f, width * 0.6f, height * 0.3f, segments);
        for (float v : waist) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版手臂（固定位置）
    private float[] createRealisticArms() {
        List<Float> vertices = new ArrayList<>();

        // Fixed layout: the upper arm is centred at y 0.8 and the forearm at 0.4, each 0.4 tall,
        // so they meet at y 0.6. X moves outward from ±0.35 to ±0.45.
        float[] upperArmLeft = createTaperedCylinder(-0.35f, 0.8f, 0, 0.08f, 0.06f, 0.4f, 10);
        for (float v : upperArmLeft) vertices.add(v);

        float[] forearmLeft = createTaperedCylinder(-0.45f, 0.4f, 0, 0.06f, 0.05f, 0.4f, 10);
        for (float v : forearmLeft) vertices.add(v);

        float[] upperArmRight = createTaperedCylinder(0.35f, 0.8f, 0, 0.08f, 0.06f, 0.4f, 10);
        for (float v : upperArmRight) vertices.add(v);

        float[] forearmRight = createTaperedCylinder(0.45f, 0.4f, 0, 0.06f, 0.05f, 0.4f, 10);
        for (float v : forearmRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版手臂
    private float[] createRealisticArms(float centerX, float centerY, float centerZ,
                                        float radius, float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // The offsets scale with radius: the upper arm sits at ±2 r and the forearm at ±3.5 r.
        // Each is 0.5 × length tall, so the upper arm spans ±0.25 × length around centerY and the
        // forearm spans −0.5 to 0 × length.
        float[] upperArmLeft = createTaperedCylinder(centerX - radius * 2.0f, centerY, centerZ,
                radius * 0.5f, radius * 0.4f, length * 0.5f, segments);
        for (float v : upperArmLeft) vertices.add(v);

        float[] forearmLeft = createTaperedCylinder(centerX - radius * 3.5f, centerY - length * 0.25f, centerZ,
                radius * 0.4f, radius * 0.3f, length * 0.5f, segments);
        for (float v : forearmLeft) vertices.add(v);

        float[] upperArmRight = createTaperedCylinder(centerX + radius * 2.0f, centerY, centerZ,
                radius * 0.5f, radius * 0.4f, length * 0.5f, segments);
        for (float v : upperArmRight) vertices.add(v);

        float[] forearmRight = createTaperedCylinder(centerX + radius * 3.5f, centerY - length * 0.25f, centerZ,
                radius * 0.4f, radius * 0.3f, length * 0.5f, segments);
        for (float v : forearmRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版腿部（固定位置）
    private float[] createRealisticLegs() {
        List<Float> vertices = new ArrayList<>();

        // The thigh is centred at y −0.2 and the calf at −0.7, each 0.5 tall, so they meet at
        // −0.45. The calves sit 0.05 further out in X than the thighs.
        float[] thighLeft = createTaperedCylinder(-0.15f, -0.2f, 0, 0.1f, 0.08f, 0.5f, 12);
        for (float v : thighLeft) vertices.add(v);

        float[] calfLeft = createTaperedCylinder(-0.2f, -0.7f, 0, 0.08f, 0.06f, 0.5f, 12);
        for (float v : calfLeft) vertices.add(v);

        float[] thighRight = createTaperedCylinder(0.15f, -0.2f, 0, 0.1f, 0.08f, 0.5f, 12);
        for (float v : thighRight) vertices.add(v);

        float[] calfRight = createTaperedCylinder(0.2f, -0.7f, 0, 0.08f, 0.06f, 0.5f, 12);
        for (float v : calfRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版腿部
    private float[] createRealisticLegs(float centerX, float centerY, float centerZ,
                                        float radius, float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // The thigh and calf share an X offset of ±0.8 r. The calf centre is 0.25 × length below
        // the thigh's and both are 0.5 × length tall, so they overlap by a quarter of the length.
        float[] thighLeft = createTaperedCylinder(centerX - radius * 0.8f, centerY, centerZ,
                radius * 0.6f, radius * 0.5f, length * 0.5f, segments);
        for (float v : thighLeft) vertices.add(v);

        float[] calfLeft = createTaperedCylinder(centerX - radius * 0.8f, centerY - length * 0.25f, centerZ,
                radius * 0.5f, radius * 0.3f, length * 0.5f, segments);
        for (float v : calfLeft) vertices.add(v);

        float[] thighRight = createTaperedCylinder(centerX + radius * 0.8f, centerY, centerZ,
                radius * 0.6f, radius * 0.5f, length * 0.5f, segments);
        for (float v : thighRight) vertices.add(v);

        float[] calfRight = createTaperedCylinder(centerX + radius * 0.8f, centerY - length * 0.25f, centerZ,
                radius * 0.5f, radius * 0.3f, length * 0.5f, segments);
        for (float v : calfRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版足部（固定位置）
    private float[] createRealisticFeet() {
        List<Float> vertices = new ArrayList<>();

        // Fixed feet at y −1.2, pushed 0.15 forward, each a detail 10 ellipsoid of 6 × 10 × 11 =
        // 660 vertices.
        float[] footLeft = createEllipsoid(-0.15f, -1.2f, 0.15f, 0.12f, 0.05f, 0.2f, 10);
        for (float v : footLeft) vertices.add(v);

        float[] footRight = createEllipsoid(0.15f, -1.2f, 0.15f, 0.12f, 0.05f, 0.2f, 10);
        for (float v : footRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 写实版足部
    private float[] createRealisticFeet(float centerX, float centerY, float centerZ,
                                        float width, float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        // width serves both as the X offset factor (±0.8 width) and as the X radius. length sets
        // the Y radius to 0.2 and the Z radius to 0.4 times length.
        float[] footLeft = createEllipsoid(centerX - width * 0.8f, centerY, centerZ + length * 0.15f,
                width, length * 0.2f, length * 0.4f, segments);
        for (float v : footLeft) vertices.add(v);

        float[] footRight = createEllipsoid(centerX + width * 0.8f, centerY, centerZ + length * 0.15f,
                width, length * 0.2f, length * 0.4f, segments);
        for (float v : footRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // ==================== 线框版人体部位 ====================

    // 线框版头部
    private float[] createWireframeHead(float centerX, float centerY, float centerZ,
                                        float radius, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Returns a filled triangle list like the other builders: a sphere of 6 × segments ×
        // (segments + 1) vertices plus two detail 8 ear ellipsoids of 432 vertices each.
        float[] mainHead = createSphere(centerX, centerY, centerZ, radius, segments);
        for (float v : mainHead) vertices.add(v);

        // 耳朵
        float[] leftEar = createEllipsoid(centerX - radius * 0.9f, centerY, centerZ,
                radius * 0.2f, radius * 0.3f, radius * 0.1f, 8);
        for (float v : leftEar) vertices.add(v);

        float[] rightEar = createEllipsoid(centerX + radius * 0.9f, centerY, centerZ,
                radius * 0.2f, radius * 0.3f, radius * 0.1f, 8);
        for (float v : rightEar) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版颈部
    private float[] createWireframeNeck(float centerX, float centerY, float centerZ,
                                        float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Only the tapered cylinder is included, so the result is exactly 6 × segments vertices.
        float[] mainNeck = createTaperedCylinder(centerX, centerY, centerZ, topRadius, bottomRadius, height, segments);
        for (float v : mainNeck) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版肩部
    private float[] createWireframeShoulders(float centerX, float centerY, float centerZ,
                                             float width, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Same layout as createRealisticShoulders, except that the Z radius is 0.1 × width instead
        // of a separate depth argument.
        float[] leftShoulder = createEllipsoid(centerX - width / 2, centerY, centerZ,
                width * 0.2f, height, width * 0.1f, segments);
        for (float v : leftShoulder) vertices.add(v);

        float[] rightShoulder = createEllipsoid(centerX + width / 2, centerY, centerZ,
                width * 0.2f, height, width * 0.1f, segments);
        for (float v : rightShoulder) vertices.add(v);

        float[] connector = createTaperedCylinder(centerX, centerY, centerZ,
                width * 0.3f, width * 0.4f, height * 0.5f, segments);
        for (float v : connector) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版躯干
    private float[] createWireframeTorso(float centerX, float centerY, float centerZ,
                                         float width, float height, float depth, int segments) {
        List<Float> vertices = new ArrayList<>();

        // The chest and abdomen sit ±0.2 × height from the centre, and a 0.2 × height waist
        // cylinder sits between them.
        float[] chest = createEllipsoid(centerX, centerY + height * 0.2f, centerZ,
                width, height * 0.5f, depth, segments);
        for (float v : chest) vertices.add(v);

        float[] abdomen = createEllipsoid(centerX, centerY - height * 0.2f, centerZ,
                width * 0.8f, height * 0.4f, depth * 0.9f, segments);
        for (float v : abdomen) vertices.add(v);

        float[] waist = createTaperedCylinder(centerX, centerY, centerZ,
                width * 0.6f, width * 0.5f, height * 0.2f, segments);
        for (float v : waist) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版手臂
    private float[] createWireframeArms(float centerX, float centerY, float centerZ,
                                        float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        float[] upperArmLeft = createTaperedCylinder(centerX - 0.3f, centerY, centerZ,
                0.1f, 0.08f, length * 0.4f, segments);
        for (float v : upperArmLeft) vertices.add(v);

        float[] forearmLeft = createTaperedCylinder(centerX - 0.55f, centerY - length * 0.15f, centerZ,
                0.08f, 0.06f, length * 0.35f, segments);
        for (float v : forearmLeft) vertices.add(v);

        // The hands use a fixed size of 0.05 and resolution 12 whatever segments is. They sit 0.3
        // × length below centerY, further out than the forearm at ±0.75.
        float[] handLeft = createWireframeHand(centerX - 0.75f, centerY - length * 0.3f, centerZ, 0.05f, 12);
        for (float v : handLeft) vertices.add(v);

        float[] upperArmRight = createTaperedCylinder(centerX + 0.3f, centerY, centerZ,
                0.1f, 0.08f, length * 0.4f, segments);
        for (float v : upperArmRight) vertices.add(v);

        float[] forearmRight = createTaperedCylinder(centerX + 0.55f, centerY - length * 0.15f, centerZ,
                0.08f, 0.06f, length * 0.35f, segments);
        for (float v : forearmRight) vertices.add(v);

        float[] handRight = createWireframeHand(centerX + 0.75f, centerY - length * 0.3f, centerZ, 0.05f, 12);
        for (float v : handRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版手部
    private float[] createWireframeHand(float centerX, float centerY, float centerZ,
                                        float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 手掌
        float[] palm = createEllipsoid(centerX, centerY, centerZ,
                size * 1.5f, size, size * 0.8f, segments);
        // A palm plus five Y-axis cylinders. At the resolution 12 that createWireframeArms passes,
        // one hand is 936 + 5 × 72 = 1296 vertices.
        for (float v : palm) vertices.add(v);

        // 拇指
        float[] thumb = createTaperedCylinder(centerX - size * 0.5f, centerY + size * 0.5f, centerZ + size * 0.5f,
                size * 0.4f, size * 0.3f, size * 1.2f, segments);
        for (float v : thumb) vertices.add(v);

        // 食指
        float[] indexFinger = createTaperedCylinder(centerX + size * 0.8f, centerY + size * 0.2f, centerZ + size * 0.5f,
                size * 0.35f, size * 0.25f, size * 1.5f, segments);
        for (float v : indexFinger) vertices.add(v);

        // 中指
        float[] middleFinger = createTaperedCylinder(centerX + size * 1.0f, centerY, centerZ + size * 0.3f,
                size * 0.35f, size * 0.25f, size * 1.6f, segments);
        for (float v : middleFinger) vertices.add(v);

        // 无名指
        float[] ringFinger = createTaperedCylinder(centerX + size * 0.8f, centerY - size * 0.2f, centerZ + size * 0.3f,
                size * 0.35f, size * 0.25f, size * 1.4f, segments);
        for (float v : ringFinger) vertices.add(v);

        // 小指
        float[] pinkyFinger = createTaperedCylinder(centerX + size * 0.5f, centerY - size * 0.4f, centerZ + size * 0.3f,
                size * 0.3f, size * 0.2f, size * 1.2f, segments);
        for (float v : pinkyFinger) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版腿部
    private float[] createWireframeLegs(float centerX, float centerY, float centerZ,
                                        float length, int segments) {
        List<Float> vertices = new ArrayList<>();

        float[] thighLeft = createTaperedCylinder(centerX - 0.15f, centerY, centerZ,
                0.15f, 0.12f, length * 0.5f, segments);
        // Same thigh and calf pattern as the parameterised createRealisticLegs, but with a fixed X
        // offset of ±0.15 and radii that do not depend on length.
        for (float v : thighLeft) vertices.add(v);

        float[] calfLeft = createTaperedCylinder(centerX - 0.15f, centerY - length * 0.25f, centerZ,
                0.12f, 0.08f, length * 0.5f, segments);
        for (float v : calfLeft) vertices.add(v);

        float[] thighRight = createTaperedCylinder(centerX + 0.15f, centerY, centerZ,
                0.15f, 0.12f, length * 0.5f, segments);
        for (float v : thighRight) vertices.add(v);

        float[] calfRight = createTaperedCylinder(centerX + 0.15f, centerY - length * 0.25f, centerZ,
                0.12f, 0.08f, length * 0.5f, segments);
        for (float v : calfRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版足部
    private float[] createWireframeFeet(float centerX, float centerY, float centerZ,
                                        float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        float[] footLeft = createEllipsoid(centerX - 0.15f, centerY, centerZ + size * 0.15f,
                0.12f, 0.05f, size * 0.4f, segments);
        for (float v : footLeft) vertices.add(v);

        // The toes are built at a fixed size of 0.08 and resolution 10, which is 5 × 60 = 300
        // vertices per foot, placed 0.35 × size forward.
        float[] toesLeft = createWireframeToes(centerX - 0.15f, centerY, centerZ + size * 0.35f, 0.08f, 10);
        for (float v : toesLeft) vertices.add(v);

        float[] footRight = createEllipsoid(centerX + 0.15f, centerY, centerZ + size * 0.15f,
                0.12f, 0.05f, size * 0.4f, segments);
        for (float v : footRight) vertices.add(v);

        float[] toesRight = createWireframeToes(centerX + 0.15f, centerY, centerZ + size * 0.35f, 0.08f, 10);
        for (float v : toesRight) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 线框版脚趾
    private float[] createWireframeToes(float centerX, float centerY, float centerZ,
                                        float size, int segments) {
        List<Float> vertices = new ArrayList<>();

        // 大脚趾
        float[] bigToe = createTaperedCylinder(centerX - size * 0.3f, centerY, centerZ,
                size * 0.4f, size * 0.3f, size * 0.8f, segments);
        // The five toe cylinders are centred from −0.3 to +0.45 × size along X, with lengths
        // between 0.7 and 0.9 × size.
        for (float v : bigToe) vertices.add(v);

        // 第二脚趾
        float[] secondToe = createTaperedCylinder(centerX - size * 0.1f, centerY, centerZ,
                size * 0.35f, size * 0.25f, size * 0.9f, segments);
        for (float v : secondToe) vertices.add(v);

        // 第三脚趾
        float[] thirdToe = createTaperedCylinder(centerX + size * 0.1f, centerY, centerZ,
                size * 0.35f, size * 0.25f, size * 0.85f, segments);
        for (float v : thirdToe) vertices.add(v);

        // 第四脚趾
        float[] fourthToe = createTaperedCylinder(centerX + size * 0.3f, centerY, centerZ,
                size * 0.3f, size * 0.2f, size * 0.8f, segments);
        for (float v : fourthToe) vertices.add(v);

        // 小脚趾
        float[] pinkyToe = createTaperedCylinder(centerX + size * 0.45f, centerY, centerZ,
                size * 0.25f, size * 0.15f, size * 0.7f, segments);
        for (float v : pinkyToe) vertices.add(v);

        return toFloatArray(vertices);
    }

    // ==================== 简化几何版人体部位 ====================

    // 简化肩部
    private float[] createShoulderGeometry() {
        List<Float> vertices = new ArrayList<>();

        // createCylinder keeps a constant radius. Here it builds two 0.4-tall cylinders of radius
        // 0.15 at x = ±0.3, with 72 vertices each at 12 slices.
        float[] leftShoulder = createCylinder(-0.3f, 1.0f, 0, 0.15f, 0.4f, 12);
        for (float v : leftShoulder) vertices.add(v);

        float[] rightShoulder = createCylinder(0.3f, 1.0f, 0, 0.15f, 0.4f, 12);
        for (float v : rightShoulder) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 简化手臂
    private float[] createArmGeometry() {
        List<Float> vertices = new ArrayList<>();

        // Each arm cylinder is 1.0 tall and centred at y 0.5, so it spans y 0 to 1.
        float[] leftArm = createCylinder(-0.4f, 0.5f, 0, 0.1f, 1.0f, 12);
        for (float v : leftArm) vertices.add(v);

        float[] rightArm = createCylinder(0.4f, 0.5f, 0, 0.1f, 1.0f, 12);
        for (float v : rightArm) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 简化腿部
    private float[] createLegGeometry() {
        List<Float> vertices = new ArrayList<>();

        // Each leg cylinder spans y −1.0 to 0.0 at x = ±0.2.
        float[] leftLeg = createCylinder(-0.2f, -0.5f, 0, 0.12f, 1.0f, 12);
        for (float v : leftLeg) vertices.add(v);

        float[] rightLeg = createCylinder(0.2f, -0.5f, 0, 0.12f, 1.0f, 12);
        for (float v : rightLeg) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 简化足部
    private float[] createFootGeometry() {
        List<Float> vertices = new ArrayList<>();

        // Each foot is a createBox of 12 vertices, so the pair is 24 vertices.
        float[] leftFoot = createBox(-0.2f, -1.2f, 0.1f, 0.2f, 0.1f, 0.4f);
        for (float v : leftFoot) vertices.add(v);

        float[] rightFoot = createBox(0.2f, -1.2f, 0.1f, 0.2f, 0.1f, 0.4f);
        for (float v : rightFoot) vertices.add(v);

        return toFloatArray(vertices);
    }

    // 分层椭球体构成的躯干（中间宽、两端窄）
    private float[] createTorso(float centerX, float centerY, float centerZ,
                                float width, float height, float depth, int segments) {
        List<Float> vertices = new ArrayList<>();

        for (int i = 0; i < segments; i++) {
            // half and offset are recomputed on every pass, and offset runs from −half to segments
            // − 1 − half. widthFalloff / half equals |offset| × 0.3 / half, which is at most 0.3,
            // so the X radius stays between 0.7 and 1.0 of width / 2.
            int half = segments / 2;
            int offset = i - half;
            float widthFalloff = Math.abs(offset) * 0.3f;
            // The depth radius narrows by up to 20%. Example: segments 10 gives half 5, so i = 0
            // (offset −5) gets 0.8 × depth / 2 and i = 5 gets the full depth / 2. segments 1 makes
            // half 0, and the float division gives NaN radii.
            float depthRadius = (1.0f - Math.abs(offset) * 0.2f / half) * depth / 2;
            // Layer i is centred at centerY + height / 2 − i × height / segments, so the layers go
            // from the top down and the last one sits one step above the bottom. Each layer is a
            // detail 8 ellipsoid of 432 vertices.
            float[] layer = createEllipsoid(centerX, height / 2 + centerY - i * height / segments, centerZ,
                    (1.0f - widthFalloff / half) * width / 2, depthRadius, depthRadius, 8);
            for (float v : layer) vertices.add(v);
        }

        return toFloatArray(vertices);
    }

    // ==================== 基础几何体生成方法 ====================

    // 创建球体
    private float[] createSphere(float centerX, float centerY, float centerZ,
                                 float radius, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Equivalent to createEllipsoid with all three radii equal. Here too y0, z0 and y0_lng
        // hold sines and cosines rather than coordinates.
        for (int i = 0; i <= segments; i++) {
            float lat0 = (float)Math.PI * (-0.5f + (float)(i - 1) / segments);
            float lat1 = (float)Math.PI * (-0.5f + (float)i / segments);

            float y0 = (float)Math.sin(lat0);
            float z0 = (float)Math.cos(lat0);
            float y1 = (float)Math.sin(lat1);
            float z1 = (float)Math.cos(lat1);

            for (int j = 0; j <= segments; j++) {
                float lng0 = 2 * (float)Math.PI * (float)(j - 1) / segments;
                float x0 = (float)Math.cos(lng0);
                float y0_lng = (float)Math.sin(lng0);

                // 上下两个顶点构成三角形带
                vertices.add(centerX + radius * x0 * z0);
                vertices.add(centerY + radius * y0_lng * z0);
                vertices.add(centerZ + radius * y0);

                vertices.add(centerX + radius * x0 * z1);
                vertices.add(centerY + radius * y0_lng * z1);
                vertices.add(centerZ + radius * y1);
            }
        }

        return stripToTriangles(toFloatArray(vertices), segments + 1);
    }

    // 创建圆柱体
    private float[] createCylinder(float centerX, float centerY, float centerZ,
                                   float radius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        // A constant-radius version of createTaperedCylinder with the same vertex order and six
        // vertices per slice, so segments 12 gives 72.
        for (int i = 0; i < segments; i++) {
            float angle0 = 2 * (float)Math.PI * (float)i / segments;
            float angle1 = 2 * (float)Math.PI * (float)(i + 1) / segments;

            float x0 = radius * (float)Math.cos(angle0);
            float z0 = radius * (float)Math.sin(angle0);
            float x1 = radius * (float)Math.cos(angle1);
            float z1 = radius * (float)Math.sin(angle1);

            // 侧面四边形
            vertices.add(centerX + x0);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z0);

            vertices.add(centerX + x1);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1);

            vertices.add(centerX + x0);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z0);

            vertices.add(centerX + x0);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z0);

            vertices.add(centerX + x1);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1);

            vertices.add(centerX + x1);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1);
        }

        return toFloatArray(vertices);
    }

    // 创建渐变圆柱体
    private float[] createTaperedCylinder(float centerX, float centerY, float centerZ,
                                          float topRadius, float bottomRadius, float height, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Same construction as createUltraRealisticTaperedCylinder. The Realistic and Wireframe
        // builders reach their cylinders through this method.
        for (int i = 0; i < segments; i++) {
            float angle0 = 2 * (float)Math.PI * (float)i / segments;
            float angle1 = 2 * (float)Math.PI * (float)(i + 1) / segments;

            float x0Top = topRadius * (float)Math.cos(angle0);
            float z0Top = topRadius * (float)Math.sin(angle0);
            float x1Top = topRadius * (float)Math.cos(angle1);
            float z1Top = topRadius * (float)Math.sin(angle1);

            float x0Bottom = bottomRadius * (float)Math.cos(angle0);
            float z0Bottom = bottomRadius * (float)Math.sin(angle0);
            float x1Bottom = bottomRadius * (float)Math.cos(angle1);
            float z1Bottom = bottomRadius * (float)Math.sin(angle1);

            // 侧面四边形
            vertices.add(centerX + x0Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z0Top);

            vertices.add(centerX + x1Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1Top);

            vertices.add(centerX + x0Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z0Bottom);

            vertices.add(centerX + x0Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z0Bottom);

            vertices.add(centerX + x1Top);
            vertices.add(centerY + height / 2);
            vertices.add(centerZ + z1Top);

            vertices.add(centerX + x1Bottom);
            vertices.add(centerY - height / 2);
            vertices.add(centerZ + z1Bottom);
        }

        return toFloatArray(vertices);
    }

    // 创建椭圆体
    private float[] createEllipsoid(float centerX, float centerY, float centerZ,
                                    float radiusX, float radiusY, float radiusZ, int segments) {
        List<Float> vertices = new ArrayList<>();

        // Same stepping as createUltraRealisticEllipsoid. A segments value of 0 yields an empty
        // array, because stripToTriangles then sees a single column.
        for (int i = 0; i <= segments; i++) {
            float lat0 = (float)Math.PI * (-0.5f + (float)(i - 1) / segments);
            float lat1 = (float)Math.PI * (-0.5f + (float)i / segments);

            float sinLat0 = (float)Math.sin(lat0);
            float cosLat0 = (float)Math.cos(lat0);
            float sinLat1 = (float)Math.sin(lat1);
            float cosLat1 = (float)Math.cos(lat1);

            for (int j = 0; j <= segments; j++) {
                float lng0 = 2 * (float)Math.PI * (float)(j - 1) / segments;
                float cosLng0 = (float)Math.cos(lng0);
                float sinLng0 = (float)Math.sin(lng0);

                vertices.add(centerX + radiusX * cosLng0 * cosLat0);
                vertices.add(centerY + radiusY * sinLng0 * cosLat0);
                vertices.add(centerZ + radiusZ * sinLat0);

                vertices.add(centerX + radiusX * cosLng0 * cosLat1);
                vertices.add(centerY + radiusY * sinLng0 * cosLat1);
                vertices.add(centerZ + radiusZ * sinLat1);
            }
        }

        return stripToTriangles(toFloatArray(vertices), segments + 1);
    }

    // 创建盒子（用于足部简化模型）
    private float[] createBox(float centerX, float centerY, float centerZ,
                              float width, float height, float depth) {
        // Half extents make the box span centre ± half on each axis. Example: width 0.2 gives x
        // from −0.1 to +0.1 around centerX.
        float halfW = width / 2;
        float halfH = height / 2;
        float halfD = depth / 2;

        // Only the +Z and −Z faces are emitted, with two triangles each, 12 vertices in all. The
        // front triples are wound so that edge1 × edge2 points to +Z, and the back triples so that
        // it points to −Z.
        return new float[] {
                // 前面
                centerX - halfW, centerY - halfH, centerZ + halfD,
                centerX + halfW, centerY - halfH, centerZ + halfD,
                centerX - halfW, centerY + halfH, centerZ + halfD,
                centerX - halfW, centerY + halfH, centerZ + halfD,
                centerX + halfW, centerY - halfH, centerZ + halfD,
                centerX + halfW, centerY + halfH, centerZ + halfD,

                // 后面
                centerX - halfW, centerY - halfH, centerZ - halfD,
                centerX - halfW, centerY + halfH, centerZ - halfD,
                centerX + halfW, centerY - halfH, centerZ - halfD,
                centerX + halfW, centerY - halfH, centerZ - halfD,
                centerX - halfW, centerY + halfH, centerZ - halfD,
                centerX + halfW, centerY + halfH, centerZ - halfD
        };
    }

    // 工具方法：将三角形带转换为三角形列表
    private float[] stripToTriangles(float[] strip, int columns) {
        // The ellipsoid generators emit each row as a strip of lat0/lat1 vertex pairs, one pair per
        // column, but calculateNormals and the renderer read a plain triangle list. Each two
        // neighbouring columns give two triangles, wound counter-clockwise seen from outside, so
        // their normals point outward: 6 × (columns − 1) vertices per row.
        int rows = strip.length / (columns * 6);
        // Example: columns 3 (detail 2) gives a 54-float strip, rows = 54 / 18 = 3, and an output
        // of 3 × 2 × 18 = 108 floats, or 36 vertices. A strip length that is not a multiple of
        // columns × 6 loses its trailing floats to the integer division, and columns 1 gives an
        // empty result.
        float[] triangles = new float[rows * (columns - 1) * 18];
        int out = 0;
        for (int row = 0; row < rows; row++) {
            for (int j = 0; j + 1 < columns; j++) {
                // lat0 of column j, then lat1 of column j, lat0 and lat1 of column j + 1.
                int a0 = (row * columns + j) * 6;
                // Corners a0, a0 + 6 and a0 + 3 form the first triangle, and a0 + 6, a0 + 9 and a0
                // + 3 form the second, so both share the diagonal from lat0 of column j + 1 to
                // lat1 of column j. Example: row 1, column 0 with 49 columns gives a0 = 294.
                for (int corner : new int[]{a0, a0 + 6, a0 + 3, a0 + 6, a0 + 9, a0 + 3}) {
                    // out advances by 3 per corner and 18 per column pair, so it ends exactly at
                    // triangles.length.
                    System.arraycopy(strip, corner, triangles, out, 3);
                    out += 3;
                }
            }
        }
        return triangles;
    }

    // 工具方法：将列表转换为float数组
    private float[] toFloatArray(List<Float> list) {
        // Unboxes each Float into a new primitive array of the list's size. Every builder passes
        // an ArrayList, so get(i) takes constant time.
        float[] array = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    // 纯色填充
    private void fillColorArray(float[] colorArray, float r, float g, float b, float a) {
        // Writes one RGBA per 4 floats. The array length has to be a multiple of 4, or the last
        // writes index past the end.
        for (int i = 0; i < colorArray.length; i += 4) {
            colorArray[i] = r;
            colorArray[i + 1] = g;
            colorArray[i + 2] = b;
            colorArray[i + 3] = a;
        }
    }

    // 基础肤色填充（带轻微随机变化）
    private void fillSkinColorArray(float[] colorArray, float baseR, float baseG, float baseB, float alpha) {
        for (int i = 0; i < colorArray.length; i += 4) {
            // variation lies in [−0.025, 0.025) and is applied at 0.8× to green and 0.6× to blue,
            // which keeps the tint. Example: 0.02 on the base (0.9, 0.75, 0.6) gives (0.92, 0.766,
            // 0.612). Each channel is then clamped to [0, 1].
            float variation = (float)(Math.random() * 0.05f - 0.025f);

            colorArray[i] = Math.max(0.0f, Math.min(1.0f, baseR + variation));                 // R
            colorArray[i + 1] = Math.max(0.0f, Math.min(1.0f, baseG + variation * 0.8f));       // G
            colorArray[i + 2] = Math.max(0.0f, Math.min(1.0f, baseB + variation * 0.6f));       // B
            colorArray[i + 3] = alpha;                                                          // A
        }
    }

    // 专业版肤色填充
    private void fillProfessionalSkinColor(float[] colorArray, float baseR, float baseG, float baseB, float alpha) {
        for (int i = 0; i < colorArray.length; i += 4) {
            // 添加自然的肤色变化
            float variation = (float)(Math.random() * 0.08f - 0.04f);
            float secondaryVariation = (float)(Math.random() * 0.06f - 0.03f);

            colorArray[i] = Math.max(0.85f, Math.min(1.0f, baseR + variation));       // R
            colorArray[i + 1] = Math.max(0.65f, Math.min(0.9f, baseG + variation - 0.3f * secondaryVariation));   // G
            colorArray[i + 2] = Math.max(0.55f, Math.min(0.8f, baseB + variation - 0.6f * secondaryVariation));   // B
            colorArray[i + 3] = alpha;                                                // A
        }
    }

    // 超真实肤色填充（带随机变化）
    private void fillUltraRealisticSkinColor(float[] colorArray, float baseR, float baseG, float baseB, float alpha, float randomness) {
        for (int i = 0; i < colorArray.length; i += 4) {
            // 模拟真实皮肤的细微颜色变化
            float variation = (float)(Math.random() * 0.12f - 0.06f);
            float secondaryVariation = (float)(Math.random() * 0.08f - 0.04f);
            float randomOffset = (float)(Math.random() * randomness);

            // Example for the head base (0.96, 0.82, 0.70) with variation 0.02, secondaryVariation
            // −0.01 and randomOffset 0.05: r = 0.96 + 0.02 + 0.015 = 0.995, g = 0.82 + 0.02 +
            // 0.003 + 0.01 = 0.853, and b = 0.70 + 0.02 + 0.006 + 0.005 = 0.731, all within the
            // clamps.
            float r = baseR + variation + randomOffset * 0.3f;
            float g = baseG + variation - 0.3f * secondaryVariation + 0.2f * randomOffset;
            float b = baseB + variation - 0.6f * secondaryVariation + 0.1f * randomOffset;

            // 确保颜色值在合理范围内
            r = Math.max(0.85f, Math.min(1.0f, r)); // R
            // The clamps override the base colour for darker parts. The foot's base red of 0.84
            // with variation −0.06 reaches at most 0.798 before clamping and becomes 0.85, so the
            // lowest reds of all parts meet at the same floor.
            g = Math.max(0.65f, Math.min(0.9f, g)); // G
            b = Math.max(0.55f, Math.min(0.8f, b)); // B

            colorArray[i] = r;
            colorArray[i + 1] = g;
            colorArray[i + 2] = b;
            // Alpha is written unchanged and is never randomised or clamped. All seven parts pass
            // 1.0.
            colorArray[i + 3] = alpha; // A
        }
    }

    public List<BodyPartData> getBodyParts() {
        // Returns the live list, not a copy. Adding or removing entries changes what the selection
        // methods iterate over.
        return bodyParts;
    }

    public BodyPart getSelectedPart() {
        // Scans in list order and returns the first selected part, or null when nothing is
        // selected. If several were selected directly through BodyPartData.setSelected, only the
        // earliest is reported.
        for (BodyPartData part : bodyParts) {
            if (part.isSelected()) {
                return part.getPart();
            }
        }
        return null;
    }

    public void selectBodyPart(BodyPart part) {
        for (BodyPartData bodyPart : bodyParts) {
            // Every entry is written, true only where the enum matches, so the previous selection
            // is cleared in the same pass. Passing null deselects all parts built by
            // initializeModel, as deselectAll does.
            bodyPart.setSelected(bodyPart.getPart() == part);
        }
    }

    public void deselectAll() {
        for (BodyPartData part : bodyParts) {
            part.setSelected(false);
        }
    }

    public void setRotationX(float rotation) {
        // The value is stored as given, with no unit, wrapping or range applied here.
        this.rotationX = rotation;
    }

    public void setRotationY(float rotation) {
        this.rotationY = rotation;
    }

    public void setScale(float scale) {
        // Zero or negative values are accepted, because nothing checks them before storing.
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }
}

package app.ui.listener;

/**
 * 图表的填充线位置：取左侧 Y 轴的 {@code z} 值作为填充基线。
 */
public final class ChartFillFormatter implements e.e.a.a.e.d_2 {

    private final com.cyrivo.blsmy01.mvp.ui.ChartActivity chart;

    public ChartFillFormatter(com.cyrivo.blsmy01.mvp.ui.ChartActivity chart) {
        this.chart = chart;
    }

    @Override
    public float a(e.e.a.a.g.b.e_2 dataSet, e.e.a.a.g.a.c_2 dataProv) {
        // Every data set fills to the same line, the left axis z value, whatever dataSet is
        // passed.
        return chart.chart1.getAxisLeft().z;
    }
}

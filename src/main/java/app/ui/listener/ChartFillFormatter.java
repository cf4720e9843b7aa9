package app.ui.listener;

/**
 * 图表的填充线位置：取左侧 Y 轴的最小值作为填充基线。
 */
public final class ChartFillFormatter implements com.github.mikephil.charting.formatter.IFillFormatter {

    private final com.cyrivo.blsmy01.mvp.ui.ChartActivity chart;

    public ChartFillFormatter(com.cyrivo.blsmy01.mvp.ui.ChartActivity chart) {
        this.chart = chart;
    }

    @Override
    public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProv) {
        // Every data set fills to the same line, the left axis minimum, whatever dataSet is
        // passed.
        return chart.ppgChart.getAxisLeft().getAxisMinimum();
    }
}

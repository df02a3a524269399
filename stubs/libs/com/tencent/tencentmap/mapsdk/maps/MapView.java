// Stand-in for Tencent map's MapView (the real one loads a native engine): a plain view that keeps its map, draws no tiles.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
        addSurface(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSurface(context);
    }

    /**
     * The real view keeps its drawing surface as child 0, which zkt shows and hides.
     */
    private void addSurface(Context context) {
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}

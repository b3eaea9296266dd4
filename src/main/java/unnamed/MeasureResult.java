package unnamed;

import java.util.Map;

/**
 * The result of measuring a layout (Compose ui MeasureResult): a() the alignment lines, b() places
 * the children, c() the rulers block, f() the width, h() the height.
 */
public interface MeasureResult {
    Map a();

    void b();

    gm c();

    int f();

    int h();
}

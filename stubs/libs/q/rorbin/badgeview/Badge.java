// Stand-in for BadgeView's Badge (not served on Maven Central): only the members zkt calls.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeText(String badgeText);

    Badge bindTarget(View targetView);

    /**
     * Which corner of the target the badge sits in, as Gravity flags (e.g. END | TOP).
     */
    Badge setBadgeGravity(int gravity);
}

/*
 * Stores every input for one friend row and replays them into FriendItemComposables.FriendItem
 * when Compose calls it with a Composer and an Integer. Because all nine values are final fields,
 * each later call recomposes the row with the same inputs.
 */
package app.ui;

import com.solrabex.data.FriendUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FriendItemContent implements Function2 {
    public final FriendUser user;
    public final boolean enabled;
    public final long lastSeen;
    public final long createdAt;
    public final long updatedAt;
    public final boolean isMuted;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public FriendItemContent(FriendUser friendUser, boolean enabled, long lastSeen, long createdAt, long updatedAt, boolean isMuted, Function0 onClick, Function0 onLongClick, int flags) {
        this.user = friendUser;
        this.enabled = enabled;
        this.lastSeen = lastSeen;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.isMuted = isMuted;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags is ORed with 1 first, so the value given to dw0.S always has its lowest bit set.
        FriendItemComposables.FriendItem(this.user, this.enabled, this.lastSeen, this.createdAt, this.updatedAt, this.isMuted, this.onClick, this.onLongClick, composer, dw0.S(this.flags | 1));
        return Unit.INSTANCE;
    }
}

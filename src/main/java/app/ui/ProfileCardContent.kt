/*
 * Renders one of two card bodies for a user profile inside a column: an avatar row with channel
 * name and coin count, or a block of subscriber statistics. The two public constructors take the
 * same values in a different order, and that order alone picks the variant. The stored colour is
 * applied to the heading text of either body. invoke builds the content as a composable lambda and
 * passes it to ComposeRuntimeAccess.materialize, together with the column scope, composer and
 * change flags.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.UserProfile

/**
 * The constructor is private, so variant is only ever 0 or 1, set by the two public constructors.
 */
class ProfileCardContent private constructor(
    val variant: Int,
    val textColor: Long,
    val profile: UserProfile
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Putting textColor first gives variant 1.
     */
    constructor(textColor: Long, profile: UserProfile) : this(1, textColor, profile)

    /**
     * Putting profile first gives variant 0.
     */
    constructor(profile: UserProfile, textColor: Long) : this(0, textColor, profile)

    // variant 0 shows avatar, channel name and coins, variant 1 shows the subscriber stats.
    // textColor holds a packed Color value.

    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
        ) {
        // The lambda is rebuilt on every invoke and captures variant, textColor and profile.
        val content: @Composable ColumnScope.() -> Unit = {
            if (variant == 0) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = profile.profilePic,
                        contentDescription = null,
                        modifier = Modifier
                            .size(52.dp)
                            .clip(CircleShape)
                    )

                    Spacer(Modifier.width(14.dp))

                    // weight(1f) lets the text column take the row width left over after the 52 dp
                    // avatar and the 14 dp spacer, and maxLines cuts a long channel name at one
                    // line.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // toULong keeps the bits of textColor unchanged, so Color receives the
                        // same packed value.
                        Text(
                            text = profile.channelName,
                            color = Color(textColor.toULong()),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )

                        // A coin count of 250 shows as "250 Coins". Its colour is fixed and does
                        // not follow textColor.
                        Text(
                            text = "${profile.coins} Coins",
                            color = Color(0xFFFFD700),
                            fontSize = 14.sp
                        )
                    }
                }
            } else {
                // spacedBy(16.dp) places 16 dp between the heading and the stats row.
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Subscriber Stats",
                        color = Color(textColor.toULong()),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // SpaceEvenly spreads the three stat cells across the full width with equal
                    // gaps.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each label holds a newline between its two words.
                        StatItem(
                            label = "Subscribers\nDiye",
                            value = profile.subscribersGiven.toString(),
                            color = Color(0xFF29B6F6)
                        )

                        StatItem(
                            label = "Subscribers\nMile",
                            value = profile.subscribersReceived.toString(),
                            color = Color(0xFF4CAF50)
                        )

                        // Only this value gets the word "coins" appended; the two counts are shown
                        // as bare numbers.
                        StatItem(
                            label = "Total\nEarned",
                            value = "${profile.totalEarned} coins",
                            color = Color(0xFFFFD700)
                        )
                    }
                }
            }
        }
        // A compiled composable lambda takes the composer and change flags as extra arguments; it
        // is no Kotlin lambda of arity 3, so it is run by a plain call
        ComposeRuntimeAccess.materialize(content, it, composer, changed)
    }
}

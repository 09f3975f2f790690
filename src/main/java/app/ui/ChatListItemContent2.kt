/*
 * One Compose item-content function object that a lazy list calls with its item scope, its index,
 * the composer and the change flags. Each call casts the arguments and uses the flags to decide
 * whether the item can be skipped. Otherwise it emits the item by hand through the composer's
 * group and node calls. All three branches follow the same order: open a replaceable group, build
 * a modifier, emit a Row, Box or Column node, emit its children, then close the groups in reverse
 * order. Click handlers live in the composition's remembered slots, so they survive recompositions
 * until one of their inputs changes.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solrabex.data.BlockedUser
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatUser
import com.solrabex.viewmodel.ChatViewModel
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Renders one lazy-list item, and kind picks the layout: 0 is a blocked user with an Unblock
 * button, 1 is a chat message with a star button, and any other value is a selectable channel row.
 * items must hold BlockedUser, ChatMessage or ChatUser to match. state must be a ChatViewModel for
 * kinds 0 and 1 and a SnapshotStateList<String> otherwise, or the casts throw ClassCastException.
 */
class ChatListItemContent2(
    @JvmField val items: List<*>,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Lambda<Any>(4),
    Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * The lazy list fixes the argument order: p0 is the item scope, p1 the index into items, p2
     * the composer and p3 the caller's change flags. Everything happens by emitting into the
     * composer, and the return value is always Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        // The composer returns this sentinel from rememberedValue for a slot never written. Each
        // remembered handler below compares against it by identity to detect a first composition.
        val empty = ComposerCompanion.EMPTY
        // Every size, clip, background and padding chain below starts from this modifier.
        val base = BaseModifier.INSTANCE
        // kind is a constructor value, so one instance renders the same layout for every index it
        // is asked for.
        when (kind) {
            0 -> {
                // Wrong argument types throw ClassCastException here, before anything is emitted.
                val scope = p0 as androidx.compose.foundation.lazy.a
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val impl = composer as Composer
                // dirty starts as the caller's flags and gains one status per argument. For the
                // scope, 2 means unchanged and 4 means changed; for the index, 16 means unchanged
                // and 32 means changed.
                var dirty = changedFlags
                // Bits 0xe hold the scope's status. The composer is asked about the scope only
                // when the caller left these bits zero; otherwise the caller's answer is trusted.
                if ((changedFlags and 0xe) == 0) {
                    dirty = changedFlags or (if (!impl.changed(scope)) 2 else 4)
                }
                // Bits 0x70 hold the index's status and are filled the same way, using changedInt.
                if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or (if (impl.changedInt(index)) 32 else 16)
                }
                // Nothing to redraw while the item scope and index stay the same
                if ((dirty and 0x2db) == 146 && impl.canSkip()) {
                    // The masked flags must equal 146 = 2 + 16 + 128: scope unchanged, index
                    // unchanged, plus the 128 bit, which only the incoming flags can carry because
                    // this code adds only 2, 4, 16 or 32. A set force bit (1) prevents the skip.
                    // Example: incoming 128 with the same scope and index gives 146 and skips. A
                    // new index gives 128 + 2 + 32 = 162, which masks to 130, so the item
                    // recomposes.
                    impl.skipToGroupEnd()
                } else {
                    // The index is used directly, so items must still hold a BlockedUser at that
                    // position; an index past the end throws.
                    val user = items[index] as BlockedUser
                    // This outer group spans the whole card and is closed by the impl.end(false)
                    // at the end of this branch. The skip path never opens it.
                    impl.startReplaceableGroup(1318877827)
                    // The 10f value is reused as the corner radius, as the gap between row
                    // children and again in the Unblock button's modifier.
                    val spacing = 10f
                    val rectangle = BasicShapes.rectangle
                    // The row modifier takes base with 1.0f, the rounded clip, the themed card
                    // colour and 12f. The message card below passes its 10f spacing in that last
                    // position instead.
                    val rowModifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.a.b(
                            ClipModifiers.clip(
                                androidx.compose.foundation.layout.c.d(base, 1.0f),
                                RoundedShapes.rounded(spacing),
                            ),
                            ChatStyles.cardColor(composer),
                            rectangle,
                        ),
                        12f,
                    )
                    // Row children are centred vertically, with the same 10f spacing between each
                    // neighbouring pair.
                    val centerVertically = Alignments.centerVertically
                    val rowArrangement = Arrangements.spacedBy(spacing)

                    // Row
                    impl.startReplaceableGroup(693286680)
                    // The Row's layout group was opened on the line above. Its measure policy
                    // comes from the arrangement and alignment just built.
                    val rowPolicy = RowLayout.measurePolicy(rowArrangement, centerVertically, composer)
                    impl.startReplaceableGroup(-1323940314)
                    // The key hash identifies this spot in the composition and is written to the
                    // node only when it differs from the remembered one.
                    val rowKeyHash = CompositionKeys.currentKeyHash(composer)
                    val rowLocals = impl.currentLocalMap()
                    val nodeFactory = UiNodeSetters.nodeFactory
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    // A new node is created only while the composer is inserting, which is the
                    // first composition of this spot. Otherwise the existing node is reused and
                    // only its properties are refreshed below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // The measure policy and composition locals go to the node on every pass, each
                    // through its own setter from UiNodeSetters.
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(rowLocals, setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The hash is written only on insert or on mismatch, so an unchanged item does
                    // not touch the node.
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    // The modifier's materialized content runs with the composer wrapped for
                    // skippable updates. It has to come after the node is created or reused and
                    // before any child is emitted.
                    rowContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    // This is the content group for the row's children. Everything up to the
                    // second-to-last GroupEnds.close in this branch is a child of the row.
                    impl.startReplaceableGroup(2058660585)

                    // Avatar circle
                    val avatarModifier = androidx.compose.foundation.a.b(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.c.l(base, 40f),
                            RoundedShapes.circle,
                        ),
                        ColorFactory.fromArgb(4281545523L),
                        rectangle,
                    )
                    val center = Alignments.center
                    // The avatar Box repeats the row's sequence: open groups, create or reuse the
                    // node, set the policy, locals and hash, materialize, then open the content
                    // group.
                    impl.startReplaceableGroup(733328855)
                    val avatarPolicy = BoxLayout.measurePolicy(center, false, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val avatarKeyHash = CompositionKeys.currentKeyHash(composer)
                    val avatarLocals = impl.currentLocalMap()
                    val avatarContent = LayoutMaterializer.materializerOf(avatarModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(avatarPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(avatarLocals, setLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != avatarKeyHash) {
                        KeyHashUpdater.update(avatarKeyHash, impl, avatarKeyHash, setKeyHash)
                    }
                    avatarContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    // The icon uses a fixed tint and 22f, and sits centred because the box policy
                    // uses Alignments.center.
                    val avatarIcon = PlaceholderIcon.get()
                    val iconTint = ColorFactory.fromArgb(4284900966L)
                    IconView.render(
                        avatarIcon,
                        null,
                        androidx.compose.foundation.layout.c.l(base, 22f),
                        iconTint,
                        composer,
                        3504,
                        0,
                    )
                    // Closing the avatar box before the name makes the name the row's next sibling
                    // instead of the avatar's child.
                    GroupEnds.close(impl, false, true, false, false)

                    // Name
                    val name = user.name
                    // The name is bold 14sp in the themed primary colour, with
                    // RowWeights.fillRemaining() as its modifier; the Unblock button gets no such
                    // modifier.
                    val nameColor = ChatStyles.primaryText(composer)
                    val bold = FontWeights.bold
                    val nameSize = TextUnits.sp(14)
                    TextLabel.render(
                        name, RowWeights.fillRemaining(), nameColor, nameSize, null, bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024,
                    )

                    // Unblock button
                    val buttonBackground = androidx.compose.foundation.a.b(
                        ClipModifiers.clip(base, RoundedShapes.rounded(8f)),
                        ColorFactory.fromArgb(4279904794L),
                        rectangle,
                    )
                    // The handler is rebuilt only when the view model instance or the user differs
                    // from the last composition, or when the slot still holds the empty sentinel.
                    // Otherwise the stored lambda is reused, so the button keeps the same handler
                    // object across recompositions.
                    impl.startReplaceableGroup(-1633490746)
                    val viewModel = state as ChatViewModel
                    // changedInstance checks the view model by identity, while changed compares
                    // the user by equality. An equal but new BlockedUser object therefore keeps
                    // the old handler.
                    val invalid = impl.changedInstance(viewModel) or impl.changed(user)
                    var onUnblock = impl.rememberedValue()
                    if (invalid || onUnblock === empty) {
                        // ViewModelUserAction receives the code 2, the view model and this user.
                        // All three are captured when the handler is built.
                        onUnblock = ViewModelUserAction(2, viewModel, user)
                        impl.updateRememberedValue(onUnblock)
                    }
                    val unblockClick = onUnblock as Function0<Unit>
                    // The remember group closes before the handler is used, so the slot layout is
                    // the same whether or not the handler was rebuilt.
                    impl.end(false)
                    // The remembered handler is added to the button's background chain, followed
                    // by spacing and 6.
                    val buttonModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.f(buttonBackground, false, unblockClick, 7),
                        spacing,
                        6,
                    )
                    impl.startReplaceableGroup(733328855)
                    // The button box places its label at the top start.
                    val buttonPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val buttonKeyHash = CompositionKeys.currentKeyHash(composer)
                    val buttonLocals = impl.currentLocalMap()
                    val buttonContent = LayoutMaterializer.materializerOf(buttonModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(buttonPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(buttonLocals, setLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != buttonKeyHash) {
                        KeyHashUpdater.update(buttonKeyHash, impl, buttonKeyHash, setKeyHash)
                    }
                    buttonContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    // The Unblock label is bold 12sp in a fixed ARGB colour.
                    TextLabel.render(
                        "Unblock", null, ColorFactory.fromArgb(4283215696L), TextUnits.sp(12), null, bold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026,
                    )
                    // The closes run in reverse order of opening: first the button box, then the
                    // row on the next line, then the outer card group with impl.end.
                    GroupEnds.close(impl, false, true, false, false)
                    GroupEnds.close(impl, false, true, false, false)
                    impl.end(false)
                }
            }
            1 -> {
                val scope = p0 as androidx.compose.foundation.lazy.a
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val impl = composer as Composer
                var dirty = changedFlags
                if ((changedFlags and 0xe) == 0) {
                    dirty = changedFlags or (if (!impl.changed(scope)) 2 else 4)
                }
                if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or (if (impl.changedInt(index)) 32 else 16)
                }
                // Nothing to redraw while the item scope and index stay the same
                if ((dirty and 0x2db) == 146 && impl.canSkip()) {
                    impl.skipToGroupEnd()
                } else {
                    // Each item reads its message from items[index]; any other type at that
                    // position throws.
                    val message = items[index] as ChatMessage
                    // This outer group for the message item is closed by the impl.end(false) at
                    // the end of this branch.
                    impl.startReplaceableGroup(1144724686)
                    // Relative attachment paths are served from the backend host
                    val fullUrl = if (!message.fileUrl.isNullOrEmpty()) {
                        // A fileUrl that starts with "http" is kept as is, and
                        // any other non-empty value gets the fixed host prepended. Null or empty
                        // gives an empty string, which never reaches the image loader because that
                        // branch needs a non-empty fileUrl.
                        if (message.fileUrl!!.startsWith("http")) {
                            message.fileUrl!!
                        } else {
                            "https://backend.example" + message.fileUrl
                        }
                    } else {
                        ""
                    }
                    // Here 10f serves as the radius, the row spacing and the last value of the row
                    // chain, where the blocked-user card passes 12f.
                    val spacing = 10f
                    val rectangle = BasicShapes.rectangle
                    val rowModifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.a.b(
                            ClipModifiers.clip(
                                androidx.compose.foundation.layout.c.d(base, 1.0f),
                                RoundedShapes.rounded(spacing),
                            ),
                            ChatStyles.cardColor(composer),
                            rectangle,
                        ),
                        spacing,
                    )
                    val centerVertically = Alignments.centerVertically
                    val rowArrangement = Arrangements.spacedBy(spacing)

                    // Row
                    impl.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(rowArrangement, centerVertically, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = CompositionKeys.currentKeyHash(composer)
                    val rowLocals = impl.currentLocalMap()
                    val nodeFactory = UiNodeSetters.nodeFactory
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(rowLocals, setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    rowContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)

                    // Column
                    val columnModifier = RowWeights.fillRemaining()
                    // The column stacks the sender, the body and the time under Arrangements.top
                    // and Alignments.start. Its modifier is RowWeights.fillRemaining(), so the
                    // star button follows it in the row.
                    impl.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = CompositionKeys.currentKeyHash(composer)
                    val columnLocals = impl.currentLocalMap()
                    val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(columnLocals, setLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    columnContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    // The sender name is bold 11sp in the accent colour.
                    TextLabel.render(
                        message.senderName, null, ChatStyles.accent, TextUnits.sp(11), null, FontWeights.bold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026,
                    )
                    // The same 3f spacer sits both above and below the body.
                    val gap = 3f
                    Spacers.add(composer, androidx.compose.foundation.layout.c.f(base, gap))
                    // Branches are tried in order: image, audio, video, any other attachment, then
                    // plain text. fileType is matched by prefix, so "image/png" takes the first
                    // branch. A null fileType with a non-empty fileUrl falls to the generic file
                    // branch. Each branch opens its own group key, so a change of body type
                    // replaces that branch's slots instead of reusing another branch's.
                    if (!message.fileUrl.isNullOrEmpty() &&
                        message.fileType?.let { it.startsWith("image") } == true
                    ) {
                        impl.startReplaceableGroup(-527464248)
                        // Coil's AsyncImage loads fullUrl, which is non-empty here because the
                        // condition requires a non-empty fileUrl. The image gets 80f and a 6f
                        // rounded clip, and ContentScales.crop is passed as its content scale.
                        SingletonAsyncImageKt.AsyncImage_3HmZ8SU(
                            fullUrl,
                            null,
                            ClipModifiers.clip(
                                androidx.compose.foundation.layout.c.f(base, 80f),
                                RoundedShapes.rounded(6f),
                            ),
                            null,
                            null,
                            null,
                            ContentScales.crop,
                            0.0f,
                            null,
                            0,
                            composer,
                            1572912,
                            952,
                        )
                        impl.end(false)
                    } else if (!message.fileUrl.isNullOrEmpty() &&
                        message.fileType?.let { it.startsWith("audio") } == true
                    ) {
                        impl.startReplaceableGroup(-527450962)
                        // Audio and video show only a fixed label at 13sp; nothing from fileUrl is
                        // fetched for them.
                        TextLabel.render(
                            "\ud83c\udfa4 Voice Message", null, ChatStyles.primaryText(composer), TextUnits.sp(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3078, 0, 131058,
                        )
                        impl.end(false)
                    } else if (!message.fileUrl.isNullOrEmpty() &&
                        message.fileType?.let { it.startsWith("video") } == true
                    ) {
                        impl.startReplaceableGroup(-527443450)
                        TextLabel.render(
                            "\ud83c\udfa5 Video", null, ChatStyles.primaryText(composer), TextUnits.sp(13),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3078, 0, 131058,
                        )
                        impl.end(false)
                    } else if (!message.fileUrl.isNullOrEmpty()) {
                        impl.startReplaceableGroup(-527437544)
                        // The generic attachment label falls back to "File" when fileName is null.
                        TextLabel.render(
                            "\ud83d\udcc4 " + (message.fileName ?: "File"), null, ChatStyles.primaryText(composer),
                            TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3072, 0, 131058,
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceableGroup(-527431792)
                        // Text is shown only when there is no attachment at all.
                        TextLabel.render(
                            message.text, null, ChatStyles.primaryText(composer), TextUnits.sp(13), null, null,
                            null, 0L, null, null, 0L, 0, false, 3, 0, null, null, composer, 3072, 3072, 122866,
                        )
                        impl.end(false)
                    }
                    Spacers.add(composer, androidx.compose.foundation.layout.c.f(base, gap))
                    // The timestamp comes from ChatStyles.formatTime(createdAt) and is drawn at
                    // 10sp in the secondary colour.
                    TextLabel.render(
                        ChatStyles.formatTime(message.createdAt), null, ChatStyles.secondaryText(composer),
                        TextUnits.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131058,
                    )
                    // Closing the column here makes the star button the row's second child.
                    GroupEnds.close(impl, false, true, false, false)

                    // Star button
                    val starBackground = androidx.compose.foundation.a.b(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.c.l(base, 32f),
                            RoundedShapes.circle,
                        ),
                        ColorFactory.fromArgb(4280953370L),
                        rectangle,
                    )
                    impl.startReplaceableGroup(-1633490746)
                    val viewModel = state as ChatViewModel
                    // Both inputs are checked by identity, so a new ChatMessage object at this
                    // index rebuilds the handler even if its fields are equal.
                    val invalid = impl.changedInstance(viewModel) or impl.changedInstance(message)
                    var onStar = impl.rememberedValue()
                    if (invalid || onStar === empty) {
                        // MessageAction receives the view model, this message and the value 1.
                        onStar = MessageAction(viewModel, message, 1)
                        impl.updateRememberedValue(onStar)
                    }
                    val starClick = onStar as Function0<Unit>
                    impl.end(false)
                    // Unlike the Unblock button, the star's modifier adds nothing after the click
                    // handler.
                    val starModifier = androidx.compose.foundation.a.f(starBackground, false, starClick, 7)
                    val center = Alignments.center
                    impl.startReplaceableGroup(733328855)
                    val starPolicy = BoxLayout.measurePolicy(center, false, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val starKeyHash = CompositionKeys.currentKeyHash(composer)
                    val starLocals = impl.currentLocalMap()
                    val starContent = LayoutMaterializer.materializerOf(starModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(starPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(starLocals, setLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != starKeyHash) {
                        KeyHashUpdater.update(starKeyHash, impl, starKeyHash, setKeyHash)
                    }
                    starContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    // The star glyph is drawn at 16sp, with 0L as its colour argument.
                    TextLabel.render(
                        "\u2b50", null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3078, 0, 131062,
                    )
                    // This closes the star box, then the row, then the outer message group.
                    GroupEnds.close(impl, false, true, false, false)
                    GroupEnds.close(impl, false, true, false, false)
                    impl.end(false)
                }
            }
            else -> {
                val scope = p0 as androidx.compose.foundation.lazy.a
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val impl = composer as Composer
                var dirty = changedFlags
                if ((changedFlags and 0xe) == 0) {
                    dirty = changedFlags or (if (!impl.changed(scope)) 2 else 4)
                }
                if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or (if (impl.changedInt(index)) 32 else 16)
                }
                // Nothing to redraw while the item scope and index stay the same
                if ((dirty and 0x2db) == 146 && impl.canSkip()) {
                    impl.skipToGroupEnd()
                } else {
                    // The selection row reads its ChatUser from items[index].
                    val user = items[index] as ChatUser
                    impl.startReplaceableGroup(1069678001)
                    val userId = user._id
                    val selected = state as SnapshotStateList<String>
                    // Selection is stored as _id strings in the shared SnapshotStateList. Reading
                    // contains during composition makes this item recompose when the list changes.
                    val isSelected = selected.contains(userId)
                    val fillWidth = androidx.compose.foundation.layout.c.d(base, 1.0f)
                    impl.startReplaceableGroup(-1746271574)
                    // The row handler depends on isSelected as well as the user because
                    // SelectionToggle captures the flag. After a toggle the flag differs, and the
                    // next composition builds a handler with the new value.
                    val invalid = impl.changedBoolean(isSelected) or impl.changed(user)
                    var onToggle = impl.rememberedValue()
                    if (invalid || onToggle === empty) {
                        onToggle = SelectionToggle(isSelected, selected, user)
                        impl.updateRememberedValue(onToggle)
                    }
                    val toggleClick = onToggle as Function0<Unit>
                    impl.end(false)
                    // toggleClick is attached to the full-width chain, followed by 8f, so the
                    // handler is bound to the whole row rather than only the checkbox.
                    val rowModifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.a.f(fillWidth, false, toggleClick, 7),
                        8f,
                    )
                    val centerVertically = Alignments.centerVertically
                    val rowArrangement = Arrangements.spacedBy(10f)

                    // Row
                    impl.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(rowArrangement, centerVertically, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = CompositionKeys.currentKeyHash(composer)
                    val rowLocals = impl.currentLocalMap()
                    val nodeFactory = UiNodeSetters.nodeFactory
                    val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(rowLocals, setLocalMap, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    rowContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)

                    // Checkbox
                    impl.startReplaceableGroup(-1633490746)
                    // The checkbox handler depends on the user alone. SelectionChange captures the
                    // list and the user, and the new checked value arrives as its Boolean
                    // argument.
                    val userChanged = impl.changed(user)
                    var onCheckedChange = impl.rememberedValue()
                    if (userChanged || onCheckedChange === empty) {
                        onCheckedChange = SelectionChange(selected, user)
                        impl.updateRememberedValue(onCheckedChange)
                    }
                    val checkedChange = onCheckedChange as Function1<Boolean, Unit>
                    impl.end(false)
                    // The checkbox shows isSelected, with colours built from the accent and the
                    // secondary text colour.
                    CheckboxView.render(
                        isSelected,
                        checkedChange,
                        null,
                        false,
                        ColorFactory.checkboxColors(ChatStyles.accent, ChatStyles.secondaryText(composer), composer, 60),
                        null,
                        composer,
                        0,
                    )

                    // Avatar circle
                    val avatarModifier = androidx.compose.foundation.a.a(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.c.l(base, 32f),
                            RoundedShapes.circle,
                        ),
                        ChatStyles.avatarBrush(index),
                    )
                    // The avatar brush comes from ChatStyles.avatarBrush(index), so it follows the
                    // row's position in items rather than the user.
                    val center = Alignments.center
                    impl.startReplaceableGroup(733328855)
                    val avatarPolicy = BoxLayout.measurePolicy(center, false, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val avatarKeyHash = CompositionKeys.currentKeyHash(composer)
                    val avatarLocals = impl.currentLocalMap()
                    val avatarContent = LayoutMaterializer.materializerOf(avatarModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(avatarPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(avatarLocals, setLocalMap, composer)
                    if (impl.inserting || impl.rememberedValue() != avatarKeyHash) {
                        KeyHashUpdater.update(avatarKeyHash, impl, avatarKeyHash, setKeyHash)
                    }
                    avatarContent.invoke(SkippableUpdates.wrap(composer, "composer", composer), composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    val avatarIcon = ChannelIcon.get()
                    // The channel icon is white at 0.8 alpha, at 18f.
                    val iconTint = ColorOps.withAlpha(ColorOps.white, 0.8f)
                    IconView.render(
                        avatarIcon,
                        null,
                        androidx.compose.foundation.layout.c.l(base, 18f),
                        iconTint,
                        composer,
                        3504,
                        0,
                    )
                    // Closing the avatar box makes the channel name the row's last child.
                    GroupEnds.close(impl, false, true, false, false)

                    // Channel name
                    TextLabel.render(
                        user.channelName, null, ChatStyles.primaryText(composer), TextUnits.sp(14), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
                    )
                    // This closes the row, then the outer group opened at the start of this
                    // branch.
                    GroupEnds.close(impl, false, true, false, false)
                    impl.end(false)
                }
            }
        }
        // Every kind ends here with Unit, as the Lambda<Any> result type requires.
        return Unit
    }
}

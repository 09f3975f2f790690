/*
 * Supplies the body for two chat screen composables, and invoke picks one by kind. Both paths skip
 * when the composer allows it. Otherwise they emit items whose click handlers are remembered in
 * composer slots, so each recomposition reuses the same handler object unless its checked inputs
 * changed. The menu path emits three dropdown items. The list path lays out a column holding a
 * title, a row of three action buttons and, after it, a divider. The handlers are built from the
 * MutableState fields passed into the constructors.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel

/**
 * Holds one of two composable bodies, picked by kind: 0 is the dropdown menu, 1 is the admin
 * actions list item. The type of link follows kind: MutableState<Any?> for 0, String for 1.
 */
class ChatMenuContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Fixed by whichever constructor ran; invoke takes the menu path for 0 and the list path for
     * anything else.
     */
    @JvmField
    val kind: Int

    @JvmField
    val viewModel: ChatViewModel

    /**
     * invoke casts this without a check, so it relies on the constructors keeping its type paired
     * with kind.
     */
    @JvmField
    val link: Any?

    @JvmField
    val onOpen: MutableState<Any?>

    @JvmField
    val onAdminAction: MutableState<Any?>

    @JvmField
    val onAddMember: MutableState<Any?>

    @JvmField
    val onWallpaper: MutableState<Any?>

    // Admin actions item of a lazy list; link is the text handed to the invite action
    constructor(
        viewModel: ChatViewModel,
        link: String,
        onOpen: MutableState<Any?>,
        onAdminAction: MutableState<Any?>,
        onAddMember: MutableState<Any?>,
        onWallpaper: MutableState<Any?>
    ) {
        kind = 1
        this.viewModel = viewModel
        this.link = link
        this.onOpen = onOpen
        this.onAdminAction = onAdminAction
        this.onAddMember = onAddMember
        this.onWallpaper = onWallpaper
    }

    // Dropdown menu content; link is the state shown by the third menu item
    constructor(
        viewModel: ChatViewModel,
        onOpen: MutableState<Any?>,
        onAdminAction: MutableState<Any?>,
        onAddMember: MutableState<Any?>,
        onWallpaper: MutableState<Any?>,
        link: MutableState<Any?>
    ) {
        kind = 0
        this.viewModel = viewModel
        this.onOpen = onOpen
        this.onAdminAction = onAdminAction
        this.onAddMember = onAddMember
        this.onWallpaper = onWallpaper
        this.link = link
    }

    /**
     * p1 is the receiver scope, p2 the Composer and p3 the changed-flags Int; each branch casts
     * them, so callers must pass them in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Sentinel that nextSlot returns for a slot never written; comparing against it tells a
        // first composition from a later one.
        val empty = ComposerDefaults.empty
        when (kind) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // Skips only when the masked bits equal 16 and the composer reports skipping:
                // flags 16 give 16 and 17 = 16 and may skip, while flags 17 give 17 and always
                // recompose.
                if ((changedFlags and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The key ties this label lambda to its call site, so the same label is
                    // matched up across compositions.
                    val openLabel = ComposableLambdas.create(composer, 1202049809, MenuItemLabel(onOpen, 0))
                    val runtime = composer as Composer
                    runtime.startGroup(-1633490746)
                    // The first composition finds the sentinel, builds the handler and stores it;
                    // later passes read back the same instance, so the item keeps a stable click
                    // handler.
                    var openAction = runtime.nextSlot()
                    if (openAction === empty) {
                        openAction = MenuToggleAction(onAdminAction, onAddMember, 3)
                        runtime.updateSlot(openAction)
                    }
                    runtime.endGroup(false)
                    MenuItems.dropdownItem(openLabel, openAction as () -> Unit, null, null, null, false, null, null, null, composer, 54)

                    val wallpaperLabel = ComposableLambdas.create(composer, -1525462008, MenuItemLabel(onWallpaper, 1))
                    runtime.startGroup(-1633490746)
                    var adminAction = runtime.nextSlot()
                    if (adminAction === empty) {
                        adminAction = MenuToggleAction(onAdminAction, onAddMember, 4)
                        runtime.updateSlot(adminAction)
                    }
                    runtime.endGroup(false)
                    MenuItems.dropdownItem(wallpaperLabel, adminAction as () -> Unit, null, null, null, false, null, null, null, composer, 54)

                    // This label reads link as a MutableState, which only holds on the kind 0
                    // path.
                    val linkLabel = ComposableLambdas.create(composer, 26192521, MenuItemLabel(link as MutableState<Any?>, 2))
                    runtime.startGroup(-1746271574)
                    // Unlike the first two handlers, this one is rebuilt whenever viewModel
                    // differs from the value recorded last pass, so the stored handler always
                    // holds the current view model.
                    val viewModelChanged = runtime.changed(viewModel)
                    var viewModelAction = runtime.nextSlot()
                    if (viewModelChanged || viewModelAction === empty) {
                        viewModelAction = ViewModelMenuAction(0, viewModel, onAdminAction, onAddMember)
                        runtime.updateSlot(viewModelAction)
                    }
                    runtime.endGroup(false)
                    MenuItems.dropdownItem(linkLabel, viewModelAction as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                }
            }
            else -> {
                p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val base = ModifierCompanion.instance
                    val fullWidth = androidx.compose.foundation.layout.c.d(base, 1.0f)
                    val spacing = 8f
                    // The same spacing value 8 is passed here and to the column's spacedBy, so
                    // changing it moves both.
                    val padded = androidx.compose.foundation.layout.a.l(fullWidth, 16f, spacing)
                    val columnSpacing = Arrangements.spacedBy(spacing)
                    val runtime = composer as Composer
                    runtime.startGroup(-483455358)
                    val columnPolicy = ColumnLayout.measurePolicy(columnSpacing, Alignments.start, runtime)
                    runtime.startGroup(-1323940314)
                    val columnKeyHash = runtime.compoundKeyHash
                    val columnLocals = runtime.currentLocals()
                    val nodeFactory = UiNodeSetters.create
                    val columnContent = LayoutHelpers.materializerOf(padded)
                    // Creates the layout node on first insertion and reuses the existing one on
                    // recomposition; the setters below then apply to whichever node is current.
                    runtime.startNode()
                    if (runtime.inserting) {
                        runtime.createNode(nodeFactory)
                    } else {
                        runtime.useNode()
                    }
                    val setPolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(columnPolicy, setPolicy, runtime)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdater.set(columnLocals, setLocals, runtime)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs, which avoids a redundant update on every recomposition.
                    if (runtime.inserting || runtime.nextSlot() != columnKeyHash) {
                        ComposeHelpers.updateKeyHash(columnKeyHash, runtime, columnKeyHash, setKeyHash)
                    }
                    // Runs the column's content; the title, the row and its buttons that follow
                    // are emitted inside it.
                    ComposeHelpers.invokeContent(0, columnContent, ComposeHelpers.skippable(runtime, "composer", runtime), runtime, 2058660585)
                    val titleWeight = FontWeights.titleWeight
                    val titleSize = TextUnits.sp(13)
                    TextRenderer.text(
                        "Admin Actions", null, AdminPanel.titleColor, titleSize, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, runtime, 200070, 0, 131026
                    )

                    val rowModifier = androidx.compose.foundation.layout.c.d(base, 1.0f)
                    // Buttons sit 10 apart, a wider gap than the 8 between the title and the row.
                    val rowSpacing = Arrangements.spacedBy(10f)
                    runtime.startGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(rowSpacing, Alignments.top, runtime)
                    runtime.startGroup(-1323940314)
                    val rowKeyHash = runtime.compoundKeyHash
                    val rowLocals = runtime.currentLocals()
                    val rowContent = LayoutHelpers.materializerOf(rowModifier)
                    runtime.startNode()
                    if (runtime.inserting) {
                        runtime.createNode(nodeFactory)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(rowPolicy, setPolicy, runtime)
                    NodeUpdater.set(rowLocals, setLocals, runtime)
                    if (runtime.inserting || runtime.nextSlot() != rowKeyHash) {
                        ComposeHelpers.updateKeyHash(rowKeyHash, runtime, rowKeyHash, setKeyHash)
                    }
                    // The row's content is invoked directly here, and the group opened next holds
                    // the three buttons.
                    rowContent.invoke(ComposeHelpers.skippable(runtime, "composer", runtime), runtime, 0)
                    runtime.startGroup(2058660585)

                    val inviteIcon = LayoutHelpers.linkIcon()
                    val inviteColor = Colors.fromArgb(4280923894L)
                    // All three buttons take a modifier from the same factory, so they are sized
                    // alike within the row.
                    val inviteModifier = RowItemModifiers.equalWeight()
                    runtime.startGroup(-1224400529)
                    val viewModelChanged = runtime.changed(viewModel)
                    val linkText = link as String
                    // Using or rather than || runs both checks on every pass so each records its
                    // value; the handler is rebuilt when either the view model or the link text
                    // differs from last time, such as a new link string.
                    val inputsChanged = viewModelChanged or runtime.changedValue(linkText)
                    var inviteAction = runtime.nextSlot()
                    if (inputsChanged || inviteAction === empty) {
                        inviteAction = InviteLinkAction(viewModel, linkText, onOpen, onAdminAction, 0)
                        runtime.updateSlot(inviteAction)
                    }
                    runtime.endGroup(false)
                    AdminPanel.actionButton(inviteIcon, "Invite Link", inviteColor, inviteModifier, inviteAction as () -> Unit, runtime, 432)

                    val addMemberIcon = MemberIcons.addMember()
                    val addMemberColor = Colors.fromArgb(4283215696L)
                    val addMemberModifier = RowItemModifiers.equalWeight()
                    runtime.startGroup(5004770)
                    // No inputs are checked here, so the handler is built once and then kept for
                    // later compositions.
                    var addMemberAction = runtime.nextSlot()
                    if (addMemberAction === empty) {
                        addMemberAction = StateFlagAction(onAddMember, 12)
                        runtime.updateSlot(addMemberAction)
                    }
                    runtime.endGroup(false)
                    AdminPanel.actionButton(addMemberIcon, "Add Member", addMemberColor, addMemberModifier, addMemberAction as () -> Unit, runtime, 25008)

                    val wallpaperIcon = WallpaperIcons.wallpaper()
                    val wallpaperColor = Colors.fromArgb(4288423856L)
                    val wallpaperModifier = RowItemModifiers.equalWeight()
                    runtime.startGroup(5004770)
                    var wallpaperAction = runtime.nextSlot()
                    if (wallpaperAction === empty) {
                        wallpaperAction = StateFlagAction(onWallpaper, 13)
                        runtime.updateSlot(wallpaperAction)
                    }
                    runtime.endGroup(false)
                    AdminPanel.actionButton(wallpaperIcon, "Wallpaper", wallpaperColor, wallpaperModifier, wallpaperAction as () -> Unit, runtime, 25008)

                    // Two identical calls, one for the row opened last and then one for the
                    // column, so the divider that follows sits after the column rather than inside
                    // it.
                    GroupEnds.close(runtime, false, true, false, false)
                    GroupEnds.close(runtime, false, true, false, false)
                    // Drawn with the panel's divider color once both layouts are closed.
                    UiSupport.divider(null, 0.0f, AdminPanel.dividerColor, runtime, 384, 3)
                }
            }
        }
    }
}

/*
 * Turns one of thirteen static GroupVoiceChatViewModel handlers into a single-argument function,
 * chosen by an integer fixed at construction. Each call casts its argument to Object[] and
 * forwards it, with the stored view model, to the chosen handler, then returns that handler's
 * result unchanged.
 */
package app.ui;

import com.solrabex.viewmodel.GroupVoiceChatViewModel;

import kotlin.jvm.functions.Function1;

public final class zy0 implements Function1 {
    public final int classId;
    public final GroupVoiceChatViewModel viewModel;

    /**
     * The view model comes first and the selector second, the reverse of the field order.
     */
    public zy0(GroupVoiceChatViewModel groupVoiceChatViewModel, int i) {
        this.classId = i;
        this.viewModel = groupVoiceChatViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which view model handler receives the arguments
        switch (this.classId) {
            // Every branch casts obj to Object[], so any other argument type throws
            // ClassCastException whichever handler is chosen.
            case 0:
                return GroupVoiceChatViewModel.v(this.viewModel, (Object[]) obj);
            case 1:
                return GroupVoiceChatViewModel.H(this.viewModel, (Object[]) obj);
            case 2:
                return GroupVoiceChatViewModel.B(this.viewModel, (Object[]) obj);
            case 3:
                return GroupVoiceChatViewModel.q(this.viewModel, (Object[]) obj);
            case 4:
                return GroupVoiceChatViewModel.t(this.viewModel, (Object[]) obj);
            case 5:
                return GroupVoiceChatViewModel.A(this.viewModel, (Object[]) obj);
            case 6:
                return GroupVoiceChatViewModel.z(this.viewModel, (Object[]) obj);
            case 7:
                return GroupVoiceChatViewModel.F(this.viewModel, (Object[]) obj);
            case 8:
                return GroupVoiceChatViewModel.x(this.viewModel, (Object[]) obj);
            case 9:
                return GroupVoiceChatViewModel.b(this.viewModel, (Object[]) obj);
            case 10:
                return GroupVoiceChatViewModel.d(this.viewModel, (Object[]) obj);
            case 11:
                return GroupVoiceChatViewModel.e(this.viewModel, (Object[]) obj);
            // Any selector outside 0 to 11 lands here, for example 12 or -1, so an out-of-range
            // value quietly calls w instead of failing.
            default:
                return GroupVoiceChatViewModel.w(this.viewModel, (Object[]) obj);
        }
    }
}

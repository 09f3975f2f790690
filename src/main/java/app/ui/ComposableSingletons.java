/*
 * Creates a fixed set of composable lambdas once, at class initialization, and keeps them in
 * static fields so every use gets the same instance. Each one comes from
 * ComposableLambdaFactory.lambdaInstance with an int key, a ChatScreenLambda or
 * ComposeLambdaSwitch whose constructor argument picks its variant, and false. Fields initialized
 * inline run first, in declaration order, and the static block runs after them. Static getters
 * expose most ChatScreenLambda fields; ChatScreenLambda 15, 16, 18 and 26 and every switch lambda
 * are reached only as public fields.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    /**
     * The variant number given to the constructor, not the field name, decides which body runs;
     * the field names here just repeat that number.
     */
    public static final ComposableLambda chatScreenLambda6 = ComposableLambdaFactory.lambdaInstance(730435372, new ChatScreenLambda(6), false);
    public static final ComposableLambda chatScreenLambda7 = ComposableLambdaFactory.lambdaInstance(937547384, new ChatScreenLambda(7), false);
    public static final ComposableLambda chatScreenLambda12 = ComposableLambdaFactory.lambdaInstance(-1773920671, new ChatScreenLambda(12), false);
    public static final ComposableLambda switchLambda18 = ComposableLambdaFactory.lambdaInstance(50633968, new ComposeLambdaSwitch(18), false);
    public static final ComposableLambda switchLambda22 = ComposableLambdaFactory.lambdaInstance(1665458273, new ComposeLambdaSwitch(22), false);
    public static final ComposableLambda chatScreenLambda15 = ComposableLambdaFactory.lambdaInstance(347856452, new ChatScreenLambda(15), false);
    public static final ComposableLambda chatScreenLambda16 = ComposableLambdaFactory.lambdaInstance(75420165, new ChatScreenLambda(16), false);
    public static final ComposableLambda chatScreenLambda18 = ComposableLambdaFactory.lambdaInstance(-197016122, new ChatScreenLambda(18), false);
    public static final ComposableLambda chatScreenLambda19 = ComposableLambdaFactory.lambdaInstance(-931528107, new ChatScreenLambda(19), false);
    public static final ComposableLambda chatScreenLambda20 = ComposableLambdaFactory.lambdaInstance(449802105, new ChatScreenLambda(20), false);
    public static final ComposableLambda chatScreenLambda10 = ComposableLambdaFactory.lambdaInstance(1428061095, new ChatScreenLambda(10), false);
    public static final ComposableLambda chatScreenLambda14 = ComposableLambdaFactory.lambdaInstance(-1675842964, new ChatScreenLambda(14), false);
    public static final ComposableLambda chatScreenLambda17 = ComposableLambdaFactory.lambdaInstance(1773594353, new ChatScreenLambda(17), false);
    public static final ComposableLambda chatScreenLambda21 = ComposableLambdaFactory.lambdaInstance(-251193584, new ChatScreenLambda(21), false);
    public static final ComposableLambda chatScreenLambda22 = ComposableLambdaFactory.lambdaInstance(2027562161, new ChatScreenLambda(22), false);
    public static final ComposableLambda chatScreenLambda23 = ComposableLambdaFactory.lambdaInstance(1751970365, new ChatScreenLambda(23), false);
    public static final ComposableLambda chatScreenLambda24 = ComposableLambdaFactory.lambdaInstance(-2021453704, new ChatScreenLambda(24), false);
    public static final ComposableLambda chatScreenLambda25 = ComposableLambdaFactory.lambdaInstance(-1260214162, new ChatScreenLambda(25), false);
    public static final ComposableLambda chatScreenLambda26 = ComposableLambdaFactory.lambdaInstance(-787716221, new ChatScreenLambda(26), false);
    public static final ComposableLambda switchLambda1 = ComposableLambdaFactory.lambdaInstance(2082803824, new ComposeLambdaSwitch(1), false);
    public static final ComposableLambda switchLambda2 = ComposableLambdaFactory.lambdaInstance(-1461735976, new ComposeLambdaSwitch(2), false);
    public static final ComposableLambda switchLambda3 = ComposableLambdaFactory.lambdaInstance(-40051903, new ComposeLambdaSwitch(3), false);
    public static final ComposableLambda switchLambda4 = ComposableLambdaFactory.lambdaInstance(579705518, new ComposeLambdaSwitch(4), false);
    public static final ComposableLambda switchLambda5 = ComposableLambdaFactory.lambdaInstance(1241938642, new ComposeLambdaSwitch(5), false);
    public static final ComposableLambda switchLambda6 = ComposableLambdaFactory.lambdaInstance(-1982213383, new ComposeLambdaSwitch(6), false);
    public static final ComposableLambda switchLambda7 = ComposableLambdaFactory.lambdaInstance(1434777540, new ComposeLambdaSwitch(7), false);
    public static final ComposableLambda chatScreenLambda8 = ComposableLambdaFactory.lambdaInstance(-1864804973, new ChatScreenLambda(8), false);
    public static final ComposableLambda chatScreenLambda9 = ComposableLambdaFactory.lambdaInstance(-1580819435, new ChatScreenLambda(9), false);
    public static final ComposableLambda chatScreenLambda11 = ComposableLambdaFactory.lambdaInstance(708656982, new ChatScreenLambda(11), false);
    public static final ComposableLambda switchLambda8 = ComposableLambdaFactory.lambdaInstance(1473865672, new ComposeLambdaSwitch(8), false);
    public static final ComposableLambda switchLambda9 = ComposableLambdaFactory.lambdaInstance(-1674941941, new ComposeLambdaSwitch(9), false);
    public static final ComposableLambda switchLambda10 = ComposableLambdaFactory.lambdaInstance(365377896, new ComposeLambdaSwitch(10), false);
    /**
     * These five are declared blank and assigned in the static block, so they get their values
     * only after the calls earlier in that block have run.
     */
    public static final ComposableLambda switchLambda16;
    public static final ComposableLambda switchLambda17;
    public static final ComposableLambda switchLambda19;
    public static final ComposableLambda switchLambda20;
    public static final ComposableLambda switchLambda21;

    static {
        ComposableLambdaFactory.lambdaInstance(-965251940, new ChatScreenLambda(13), false);
        ComposableLambdaFactory.lambdaInstance(1197907201, new ComposeLambdaSwitch(11), false);
        ComposableLambdaFactory.lambdaInstance(-1146163368, new ComposeLambdaSwitch(12), false);
        ComposableLambdaFactory.lambdaInstance(285990700, new ComposeLambdaSwitch(13), false);
        ComposableLambdaFactory.lambdaInstance(-1088391209, new ComposeLambdaSwitch(14), false);
        ComposableLambdaFactory.lambdaInstance(1347745226, new ComposeLambdaSwitch(15), false);
        // Java requires each blank static final to be assigned exactly once in this block;
        // dropping an assignment or adding a second one will not compile.
        switchLambda16 = ComposableLambdaFactory.lambdaInstance(-87670461, new ComposeLambdaSwitch(16), false);
        switchLambda17 = ComposableLambdaFactory.lambdaInstance(-972541351, new ComposeLambdaSwitch(17), false);
        switchLambda19 = ComposableLambdaFactory.lambdaInstance(86490778, new ComposeLambdaSwitch(19), false);
        switchLambda20 = ComposableLambdaFactory.lambdaInstance(-1265426697, new ComposeLambdaSwitch(20), false);
        switchLambda21 = ComposableLambdaFactory.lambdaInstance(1084638122, new ComposeLambdaSwitch(21), false);
    }

    /**
     * Each getter returns the stored instance without creating a new one, so repeated calls yield
     * the same object.
     */
    public static ComposableLambda getChatScreenLambda25() {
        return chatScreenLambda25;
    }

    public static ComposableLambda getChatScreenLambda9() {
        return chatScreenLambda9;
    }

    public static ComposableLambda getChatScreenLambda14() {
        return chatScreenLambda14;
    }

    public static ComposableLambda getChatScreenLambda12() {
        return chatScreenLambda12;
    }

    public static ComposableLambda getChatScreenLambda8() {
        return chatScreenLambda8;
    }

    public static ComposableLambda getChatScreenLambda24() {
        return chatScreenLambda24;
    }

    public static ComposableLambda getChatScreenLambda21() {
        return chatScreenLambda21;
    }

    public static ComposableLambda getChatScreenLambda19() {
        return chatScreenLambda19;
    }

    public static ComposableLambda getChatScreenLambda10() {
        return chatScreenLambda10;
    }

    public static ComposableLambda getChatScreenLambda23() {
        return chatScreenLambda23;
    }

    public static ComposableLambda getChatScreenLambda17() {
        return chatScreenLambda17;
    }

    public static ComposableLambda getChatScreenLambda22() {
        return chatScreenLambda22;
    }

    public static ComposableLambda getChatScreenLambda20() {
        return chatScreenLambda20;
    }

    public static ComposableLambda getChatScreenLambda11() {
        return chatScreenLambda11;
    }

    public static ComposableLambda getChatScreenLambda6() {
        return chatScreenLambda6;
    }

    public static ComposableLambda getChatScreenLambda7() {
        return chatScreenLambda7;
    }
}

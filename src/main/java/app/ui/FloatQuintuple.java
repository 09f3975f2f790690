/*
 * Immutable value holding five floats, compared field by field with FloatCompare.isEqual and
 * hashed by chaining each field with multiplier 31.
 */
package app.ui;

public final class FloatQuintuple {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    // The fifth argument is not stored
    public FloatQuintuple(float topStart, float topEnd, float bottomEnd, float bottomStart, float ignored, float last) {
        this.first = topStart;
        this.second = topEnd;
        this.third = bottomEnd;
        this.fourth = bottomStart;
        this.fifth = last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloatQuintuple)) {
            return false;
        }
        FloatQuintuple other = (FloatQuintuple) obj;
        // Two instances are equal only when all five stored floats match under
        // FloatCompare.isEqual; the ignored fifth constructor argument plays no part.
        return FloatCompare.isEqual(this.first, other.first) && FloatCompare.isEqual(this.second, other.second) && FloatCompare.isEqual(this.third, other.third) && FloatCompare.isEqual(this.fourth, other.fourth) && FloatCompare.isEqual(this.fifth, other.fifth);
    }

    @Override
    public final int hashCode() {
        // Starts from first times 31 and folds in second, third and fourth through hashStep with
        // 31, then adds fifth's hash.
        return Float.hashCode(this.fifth) + FloatMath.hashStep(this.fourth, FloatMath.hashStep(this.third, FloatMath.hashStep(this.second, Float.hashCode(this.first) * 31, 31), 31), 31);
    }
}

// Stand-in for butterknife's Unbinder (outside code): clears what a binding set.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}

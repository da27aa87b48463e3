package coroutines;

public final class Empty implements Incomplete {
    public final boolean isActive;

    @Override
    public final String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + '}';
    }

    /**
     * isActive is always true here. So toString always gives "Empty{Active}" and isActive() returns
     * true.
     */
    public Empty() {
        isActive = true;
    }

    @Override
    public final boolean isActive() {
        return isActive;
    }

    @Override
    public final NodeList getList() {
        return null;
    }
}

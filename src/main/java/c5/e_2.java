package c5;

/**
 * Declares no members of its own and only narrows o4.c_2 under a new name.
 */
public interface e_2<T> extends o4.c_2<T> {}

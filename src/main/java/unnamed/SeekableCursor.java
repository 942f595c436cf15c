package unnamed;

public interface SeekableCursor
{
    int getType();

    boolean next();

    long valueAt(int index);

    boolean isAtEnd();

    void reset();

    long getPosition();

    void seek(long position);

    long size();

    void setLimit(long length);

    SeekableCursor clone() throws CloneNotSupportedException;
}

package a2;

public class AppConstants {

    // Not final, so reading it runs this class's static initializer.
    public static int initFlag = 1;
}

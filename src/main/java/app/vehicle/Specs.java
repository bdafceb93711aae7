package app.vehicle;

public abstract class Specs {
    public static final y2.b_2 lambda1;
    public static final y2.b_2 lambda2;

    static {
        // Each holder wraps a SpecsContent of its own kind, 0 or 1.
        SpecsContent content = new SpecsContent(0);
        lambda1 = new y2.b_2(content, false, -464067168);
        SpecsContent content2 = new SpecsContent(1);
        lambda2 = new y2.b_2(content2, false, 737074175);
    }
}

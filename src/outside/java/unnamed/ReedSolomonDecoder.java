package unnamed;

/**
 * <p>
 * Implements Reed-Solomon decoding, as the name implies.
 * </p>
 */
public final class ReedSolomonDecoder {

    private final GaloisField field;

    public ReedSolomonDecoder() {
        field = GaloisField.INSTANCE;
    }

    /**
     * @param errorLocator error locator polynomial whose roots are powers of alpha
     *                     that are zeros of the polynomial represented by it
     * @return inverses of the roots of the error locator
     */
    private int[] findErrorLocations(GaloisPoly errorLocator) throws DecodeException {
        // This is a direct application of Chien's search
        int numErrors = errorLocator.getDegree();
        // One root is expected per degree of the locator. All nonzero field elements are scanned,
        // and finding fewer roots than the degree means the errors cannot be located.
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw DecodeException.create();
        }
        return result;
    }

    /**
     * Given error locator polynomial with the error positions rendered as the
     * inverse of the roots of the polynomial, calculate the error magnitudes
     * using Forney's formula and return the correction values.
     *
     * @param errorEvaluator error evaluator polynomial
     * @param errorLocator   error locator polynomial whose roots are powers of alpha
     *                       that are zeros of the polynomial represented by it
     * @param errorLocations error locations found by findErrorLocations
     * @return correction values
     */
    private int[] findErrorMagnitudes(GaloisPoly errorEvaluator,
                                      GaloisPoly errorLocator, int[] errorLocations) {
        // This is directly applying Forney's Formula
        int needSize = errorLocator.getDegree();
        // Polynomial coefficients run from highest degree down to the constant term. So for a
        // degree-3 locator, index 0 holds the degree-2 term, 3·c3.
        int[] formalDerivativeCoefficients = new int[needSize];
        for (int i = 1; i <= needSize; i++) {
            formalDerivativeCoefficients[needSize - i] = field.multiply(
                    i, errorLocator.getCoefficient(i));
        }
        GaloisPoly formalDerivative = new GaloisPoly(field, formalDerivativeCoefficients);

        int S = errorLocations.length;
        int[] result = new int[S];
        for (int i = 0; i < S; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int numer = field.add(0, errorEvaluator.evaluateAt(xiInverse));
            int denom = field.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = field.multiply(numer, denom);
        }
        return result;
    }

    /**
     * @param a     polynomial
     * @param b     another polynomial
     * @param R     number of error-correction symbols
     * @return sigma and omega
     */
    private GaloisPoly[] runEuclidean(GaloisPoly a, GaloisPoly b, int R) throws DecodeException {
        // Extended Euclidean algorithm
        if (a.getDegree() < b.getDegree()) {
            GaloisPoly temp = a;
            a = b;
            b = temp;
        }

        // a has the higher degree after the swap. The loop stops once the remainder degree drops
        // below R/2 (integer division), so with R = 10 it stops below degree 5.
        GaloisPoly rLast = a;
        GaloisPoly r = b;
        GaloisPoly tLast = field.zero();
        GaloisPoly t = field.one();

        // Run Euclidean algorithm until r's degree is less than R/2
        while (r.getDegree() >= R / 2) {
            GaloisPoly rLastTest = rLast;
            GaloisPoly tLastTest = tLast;
            rLast = r;
            tLast = t;

            // Divide rLastTest by rLast
            if (rLast.isZero()) {
                throw DecodeException.create();
            }
            r = rLastTest;
            GaloisPoly q = field.zero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.add(field.buildMonomial(degreeDiff, scale));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }

            t = q.multiply(tLast).subtract(tLastTest).normalize();
        }

        // sigma must have a nonzero constant term. Both results are scaled by its inverse, so
        // sigma(0) becomes 1.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw DecodeException.create();
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        GaloisPoly sigma = t.scale(inverse);
        GaloisPoly omega = r.scale(inverse);
        return new GaloisPoly[]{sigma, omega};
    }

    /**
     * <p>
     * Decodes given set of received codewords, which include both data and error-correction
     * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place, in
     * the input.
     * </p>
     *
     * @param received      data and error-correction codewords
     * @param twoS          number of error-correction codeword symbols
     * @param erasureLocate locations of erasures, if any. Leave null if no erasures
     *                      symbols exist
     * @return number of errors corrected
     * @throws DecodeException if decoding fails for any reason
     */
    public int decode(int[] received, int twoS, int[] erasureLocate) throws DecodeException {
        GaloisPoly poly = new GaloisPoly(field, received);
        // Syndrome i is received evaluated at exp(i + 1), stored from the constant term upward. If
        // all of them are zero, received is left untouched and 0 is returned.
        int[] syndromeCoefficients = new int[twoS];
        boolean needSolveErrors = false;
        for (int i = 0; i < twoS; i++) {
            int eval = poly.evaluateAt(field.exp(i + 1));
            syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
            if (eval != 0) {
                needSolveErrors = true;
            }
        }
        if (!needSolveErrors) {
            return 0;
        }
        GaloisPoly syndrome = new GaloisPoly(field, syndromeCoefficients);
        GaloisPoly sigma = field.one();
        if (erasureLocate != null) {
            for (int eraseLoc : erasureLocate) {
                int b = field.exp(received.length - 1 - eraseLoc);
                // Add (1 - bx) term
                GaloisPoly term = new GaloisPoly(field, new int[]{field.add(0, b), 1});
                sigma = sigma.multiply(term);
            }
        }
        GaloisPoly[] sigmaOmega =
                runEuclidean(field.buildMonomial(twoS, 1), syndrome, twoS);
        sigma = sigmaOmega[0];
        GaloisPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] error = findErrorMagnitudes(omega, sigma, errorLocations);

        for (int i = 0; i < errorLocations.length; i++) {
            // received[0] is the highest-degree coefficient, so a log value maps to an index
            // counted from the end. A negative position points outside the codeword and fails the
            // decode.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw DecodeException.create();
            }
            // Corrections are written into received in place.
            received[position] = field.add(received[position], error[i]);
        }
        return errorLocations.length;
    }
}

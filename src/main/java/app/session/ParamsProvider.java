/*
 * Supplies a ParamMap; ParamsHolder returns the very map passed to its constructor on every call.
 */
package app.session;

public interface ParamsProvider {
    ParamMap getParams();

    class ParamsHolder implements ParamsProvider {
        public final ParamMap params;
        public ParamsHolder(ParamMap params) {
            this.params = params;
        }
        @Override
        public ParamMap getParams() {
            return params;
        }
    }
}

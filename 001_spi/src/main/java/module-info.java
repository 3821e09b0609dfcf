/// This module defines the SPI for *format*-based formatters.
///
///     module eu.lorbevio.tools.format.spi
///
module eu.lorbevio.tools.format.spi {

    requires eu.lorbevio.tools.annotations;

    // Clients and providers implement these types, so the package is exported.
    exports eu.lorbevio.tools.format.spi;

}

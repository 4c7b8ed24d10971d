-- M1 personal: a default account under the enterprise COA, a non-default one and the default one.
-- M2 enterprise. M3 personal without a default account; its 3002 has no flags.
insert into member values ('M1', 1);
insert into member values ('M2', 2);
insert into member values ('M3', 1);
insert into member_acct_spec values ('MA11', 'M1', '1001', '20100101', 1, 0, 1, 1);
insert into member_acct_spec values ('MA12', 'M1', '1002', '20100201', 0, 0, 1, 1);
insert into member_acct_spec values ('MA13', 'M1', '1003', '20100201', 1, 0, 1, 1);
insert into member_acct_spec values ('MA21', 'M2', '2001', '20100101', 1, 0, 1, 1);
insert into member_acct_spec values ('MA32', 'M3', '3002', '20100201', 0, null, null, null);
insert into account (acctcode, balance, currencycode) values (1003, 1234567, 'CNY');
-- G2 has a discount and fees but no order
insert into gatewayorder values ('G1', '13800000000', 'payer@mail.example', 'Bank A', '10', '2');
insert into gatewayorder_discount values ('G1', 5.5);
insert into gatewayorder_fee values ('G1', 2500, 1200);
insert into gatewayorder_discount values ('G2', 1);
insert into gatewayorder_fee values ('G2', 1000, 1000);
